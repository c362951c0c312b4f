/*
 * Package of the plugin's base classes; GManager itself declares no members.
 */
package com.WeldeMex.GadgetsMenu;

public class GManager {
}
