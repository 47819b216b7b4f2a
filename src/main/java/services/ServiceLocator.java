package services;

import java.util.HashMap;
import java.util.Map;

/**
 * Feature services by their interface: a module registers its implementation at start, and other
 * modules find it here without depending on it. An unregistered service is null.
 */
public class ServiceLocator {

    private static volatile ServiceLocator instance;

    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static ServiceLocator getInstance() {
        if (instance == null) {
            synchronized (ServiceLocator.class) {
                if (instance == null) {
                    instance = new ServiceLocator();
                }
            }
        }
        return instance;
    }

    public synchronized <T> void register(Class<T> serviceClass, T service) {
        services.put(serviceClass, service);
    }

    public synchronized <T> T get(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }

    public <T> T getService(Class<T> serviceClass) {
        return get(serviceClass);
    }
}
