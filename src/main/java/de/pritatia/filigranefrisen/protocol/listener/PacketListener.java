/*
 * Marker type; registerListener scans an implementing object's public methods for handlers.
 */
package de.pritatia.filigranefrisen.protocol.listener;

public interface PacketListener {
}
