/*
 * Declares an empty class that neither extends Suit nor has members.
 */
package com.WeldeMex.GadgetsMenu.cosmetics.suits.types;

public class SuitNinja {
}
