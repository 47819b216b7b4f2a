/*
 * Holds a title and a growing list of stream entries for one playback: addStream appends entries,
 * and getStreams logs a debug line and hands back that same list object.
 */
package bf.cloud.android.modules.p2p;

import bf.cloud.android.modules.log.BFYLog;

import java.util.ArrayList;
import java.util.List;

public class P2pPlay {
	
	private final static String TAG = P2pPlay.class.getSimpleName();
	private String mTitle;
	private List<MediaCenter.StreamInfo> mStreams = new ArrayList<MediaCenter.StreamInfo>();
	private int mDefinition = -1;
	
	public String getTitle() {
		return mTitle;
	}
	
	public List<MediaCenter.StreamInfo> getStreams() {
		BFYLog.d(TAG,"get");
		return mStreams;
	}
	
	public void addStream(MediaCenter.StreamInfo stream) {
		mStreams.add(stream);
	}
	
}
