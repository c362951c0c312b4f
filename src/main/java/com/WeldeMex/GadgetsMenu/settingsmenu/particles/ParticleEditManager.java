/*
 * Declares an empty class in the particles settings package; it has no members.
 */
package com.WeldeMex.GadgetsMenu.settingsmenu.particles;

public class ParticleEditManager {
}
