/*
 * Bundles one registered listener method: the object it runs on, its method handle, and whether
 * callListener must pass the ChannelHandler as a second argument after the packet object.
 */
package de.pritatia.filigranefrisen.protocol.listener;

import java.lang.invoke.MethodHandle;

class EventMethod {

    private final PacketListener listener;
    private final MethodHandle methodHandle;
    private final boolean hasChannelHandler;

    public EventMethod(final PacketListener listener, final MethodHandle methodHandle, boolean hasChannelHandler) {
        this.listener = listener;
        this.methodHandle = methodHandle;
        this.hasChannelHandler = hasChannelHandler;
    }

    public MethodHandle getMethodHandle() {
        return methodHandle;
    }

    public PacketListener getListener() {
        return listener;
    }

    public boolean hasChannelHandler() {
        return hasChannelHandler;
    }
}
