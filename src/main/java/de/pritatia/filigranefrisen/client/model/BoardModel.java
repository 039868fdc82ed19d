/*
 * Empty model class with no fields or methods, so it holds no state.
 */
package de.pritatia.filigranefrisen.client.model;

public class BoardModel {
}
