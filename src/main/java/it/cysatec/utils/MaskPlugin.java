/*
 * Holds a static Mask reference that subclasses or same-package code assign.
 */
package it.cysatec.utils;

import it.cysatec.Mask;

public class MaskPlugin {

    protected static Mask plugin;

    public static Mask getPlugin() {
        return plugin;
    }
}
