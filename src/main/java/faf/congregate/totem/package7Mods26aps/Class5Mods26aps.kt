/*
 * Holds ninety Int properties that any code can read but only this class can write, and each
 * starts at 0. The class declares no constructor parameters, methods or initializer blocks, so
 * nothing in its body assigns a property after construction, and a new instance returns 0 from
 * every getter. Each instance owns its own ninety backing fields, nothing is shared between
 * instances, and reading has no side effects, so calls need no particular order.
 */
package faf.congregate.totem.package7Mods26aps

/**
 * This is a plain class, not a data class, so equals and hashCode compare by identity. Two new
 * instances whose values are all 0 are still unequal, and toString prints the class name with a
 * hash rather than the property values.
 */
class Class5Mods26aps {
    /**
     * Every property below follows this pattern. The getter is public and compiles on the JVM to
     * getMods26aps1(). The setter is private, so an outside assignment such as obj.Mods26aps1 = 5
     * is a compile error, and changing a value needs code added inside this class.
     */
    var Mods26aps1: Int = 0
        private set
    var Mods26aps2: Int = 0
        private set
    var Mods26aps3: Int = 0
        private set
    var Mods26aps4: Int = 0
        private set
    var Mods26aps5: Int = 0
        private set
    var Mods26aps6: Int = 0
        private set
    var Mods26aps7: Int = 0
        private set
    var Mods26aps8: Int = 0
        private set
    var Mods26aps9: Int = 0
        private set
    var Mods26aps10: Int = 0
        private set
    var Mods26aps11: Int = 0
        private set
    var Mods26aps12: Int = 0
        private set
    var Mods26aps13: Int = 0
        private set
    var Mods26aps14: Int = 0
        private set
    var Mods26aps15: Int = 0
        private set
    var Mods26aps16: Int = 0
        private set
    var Mods26aps17: Int = 0
        private set
    var Mods26aps18: Int = 0
        private set
    var Mods26aps19: Int = 0
        private set
    var Mods26aps20: Int = 0
        private set
    var Mods26aps21: Int = 0
        private set
    var Mods26aps22: Int = 0
        private set
    var Mods26aps23: Int = 0
        private set
    var Mods26aps24: Int = 0
        private set
    var Mods26aps25: Int = 0
        private set
    var Mods26aps26: Int = 0
        private set
    var Mods26aps27: Int = 0
        private set
    var Mods26aps28: Int = 0
        private set
    var Mods26aps29: Int = 0
        private set
    var Mods26aps30: Int = 0
        private set
    var Mods26aps31: Int = 0
        private set
    var Mods26aps32: Int = 0
        private set
    var Mods26aps33: Int = 0
        private set
    var Mods26aps34: Int = 0
        private set
    var Mods26aps35: Int = 0
        private set
    var Mods26aps36: Int = 0
        private set
    var Mods26aps37: Int = 0
        private set
    var Mods26aps38: Int = 0
        private set
    var Mods26aps39: Int = 0
        private set
    var Mods26aps40: Int = 0
        private set
    var Mods26aps41: Int = 0
        private set
    var Mods26aps42: Int = 0
        private set
    var Mods26aps43: Int = 0
        private set
    var Mods26aps44: Int = 0
        private set
    var Mods26aps45: Int = 0
        private set
    var Mods26aps46: Int = 0
        private set
    var Mods26aps47: Int = 0
        private set
    var Mods26aps48: Int = 0
        private set
    var Mods26aps49: Int = 0
        private set
    var Mods26aps50: Int = 0
        private set
    var Mods26aps51: Int = 0
        private set
    var Mods26aps52: Int = 0
        private set
    var Mods26aps53: Int = 0
        private set
    var Mods26aps54: Int = 0
        private set
    var Mods26aps55: Int = 0
        private set
    var Mods26aps56: Int = 0
        private set
    var Mods26aps57: Int = 0
        private set
    var Mods26aps58: Int = 0
        private set
    var Mods26aps59: Int = 0
        private set
    var Mods26aps60: Int = 0
        private set
    var Mods26aps61: Int = 0
        private set
    var Mods26aps62: Int = 0
        private set
    var Mods26aps63: Int = 0
        private set
    var Mods26aps64: Int = 0
        private set
    var Mods26aps65: Int = 0
        private set
    var Mods26aps66: Int = 0
        private set
    var Mods26aps67: Int = 0
        private set
    var Mods26aps68: Int = 0
        private set
    var Mods26aps69: Int = 0
        private set
    var Mods26aps70: Int = 0
        private set
    var Mods26aps71: Int = 0
        private set
    var Mods26aps72: Int = 0
        private set
    var Mods26aps73: Int = 0
        private set
    var Mods26aps74: Int = 0
        private set
    var Mods26aps75: Int = 0
        private set
    var Mods26aps76: Int = 0
        private set
    var Mods26aps77: Int = 0
        private set
    var Mods26aps78: Int = 0
        private set
    var Mods26aps79: Int = 0
        private set
    var Mods26aps80: Int = 0
        private set
    var Mods26aps81: Int = 0
        private set
    var Mods26aps82: Int = 0
        private set
    var Mods26aps83: Int = 0
        private set
    var Mods26aps84: Int = 0
        private set
    var Mods26aps85: Int = 0
        private set
    var Mods26aps86: Int = 0
        private set
    var Mods26aps87: Int = 0
        private set
    var Mods26aps88: Int = 0
        private set
    var Mods26aps89: Int = 0
        private set
    /**
     * This is the last numbered property; the names run from 1 through 90 with no gaps. A new
     * property would take 91 to keep names unique, because a repeated property name in one class
     * does not compile.
     */
    var Mods26aps90: Int = 0
        private set
}
