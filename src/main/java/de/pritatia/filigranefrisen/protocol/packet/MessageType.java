/*
 * Gives a packet class its message type string; runtime retention lets PacketManager read it
 * through getAnnotation.
 */
package de.pritatia.filigranefrisen.protocol.packet;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageType {

    String value();

}
