/*
 * Declares an empty class in the pets settings package; it has no members.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu.pets;

public class PetEditManager {
}
