/*
 * Declares an empty class with no fields, methods or annotated handlers.
 */
package com.WeldeMex.GadgetsMenu.listeners.cosmetics;

public class PlayerDeathListener {
}
