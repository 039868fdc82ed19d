/*
 * Routes received objects to listener methods found by reflection. registerListener files a method
 * handle for every public PacketEvent method of a listener under the type of its first parameter.
 * callListener looks up the object's exact runtime class, so a subclass does not reach listeners
 * filed for its parent, and invokes each handle filed there in the order it was added.
 */
package de.pritatia.filigranefrisen.protocol.listener;

import de.pritatia.filigranefrisen.protocol.pipeline.ChannelHandler;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventManager {

    /**
     * Each list collects handles from all listeners for one packet class, in the order they were
     * added; registering the same listener twice files its methods twice.
     */
    private Map<Class<?>, List<EventMethod>> packetListener;

    public EventManager() {
        this.packetListener = new HashMap<>();
    }

    public void registerListener(final PacketListener listener) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(PacketEvent.class)) {
                method.setAccessible(true);
                // The first parameter type is the lookup key, so an annotated method needs at
                // least one parameter; exactly two parameters mean the ChannelHandler is passed as
                // well.
                Class<?> packetClass = method.getParameterTypes()[0];
                try {
                    MethodHandle handle = MethodHandles.lookup().unreflect(method);
                    List<EventMethod> eventMethods = new ArrayList<>();
                    if (packetListener.containsKey(packetClass)) {
                        eventMethods = packetListener.get(packetClass);
                    }
                    eventMethods.add(new EventMethod(listener, handle, method.getParameterCount() == 2));
                    packetListener.put(packetClass, eventMethods);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void callListener(final Object object, final ChannelHandler channelHandler) {
        // Because the try encloses the whole loop, a throw from one listener is printed and skips
        // the remaining listeners for this object.
        try {
            if (packetListener.containsKey(object.getClass())) {
                for (EventMethod eventMethod : packetListener.get(object.getClass())) {
                    if (eventMethod.hasChannelHandler()) {
                        eventMethod.getMethodHandle().invoke(eventMethod.getListener(), object, channelHandler);
                    } else {
                        eventMethod.getMethodHandle().invoke(eventMethod.getListener(), object);
                    }
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
