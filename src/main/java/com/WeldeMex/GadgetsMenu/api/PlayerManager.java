package com.WeldeMex.GadgetsMenu.API;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public class PlayerManager
{
}
