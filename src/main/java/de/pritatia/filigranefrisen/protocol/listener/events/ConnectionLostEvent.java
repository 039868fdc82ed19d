package de.pritatia.filigranefrisen.protocol.listener.events;

/**
 * Event, welches erzeugt wird, wenn eine Verbindung abbricht
 */
public class ConnectionLostEvent {
}
