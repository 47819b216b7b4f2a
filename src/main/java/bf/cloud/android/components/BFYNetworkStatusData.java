/*
 * Wraps one network connection code; WIFI, MOBLE and NONE are powers of two (1, 2, 4), so each
 * sits in its own bit.
 */
package bf.cloud.android.components;

/**
 * @brief 网络状态类
 *
 */
public class BFYNetworkStatusData
{
    public static final int NETWORK_CONNECTION_WIFI = 1;

    public static final int NETWORK_CONNECTION_MOBLE = 2;

    public static final int NETWORK_CONNECTION_NONE = 4;

    private int statusCode = NETWORK_CONNECTION_NONE;

    public BFYNetworkStatusData(int statusCode)
    {
        this.statusCode = statusCode;
    }

    public void setStatusCode()
    {
        this.statusCode = statusCode;
    }

    public int getStatusCode()
    {
        return statusCode;
    }
}
