/*
 * Declares an empty class in the settings menu package, with no members.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu;

public class PetsEdit {
}
