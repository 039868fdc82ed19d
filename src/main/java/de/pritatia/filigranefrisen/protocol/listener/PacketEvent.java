/*
 * Marks listener methods for registerListener; runtime retention lets its reflective
 * isAnnotationPresent check see the mark.
 */
package de.pritatia.filigranefrisen.protocol.listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PacketEvent {
}
