/*
 * Holds ninety integer properties on one class that has no constructor parameters and no methods,
 * so an instance is simply a record of ninety Int values that all start at 0. Each property pairs
 * a public getter with a private setter, so any caller can read the values but only code inside
 * the class body could assign them. No member here writes any of them, so an instance reports the
 * zeros it was built with.
 */
package faf.congregate.totem.package7Mods26aps

/**
 * The empty primary constructor takes nothing, so every instance is created the same way and no
 * field depends on caller input. This is a plain class rather than a data class, so equals falls
 * back to identity: two separately built instances are not equal even when every field matches.
 */
class Class3Mods26aps() {
    /**
     * The type is inferred as a non-null Int from the literal 0, so each property holds a 32-bit
     * signed value.
     */
    var Mods26aps1 = 0
        /**
         * With a private setter, the property stays assignable inside the class but behaves like a
         * read-only val to other code, and on the JVM only the getter is public.
         */
        private set
    var Mods26aps2 = 0
        private set
    var Mods26aps3 = 0
        private set
    var Mods26aps4 = 0
        private set
    var Mods26aps5 = 0
        private set
    var Mods26aps6 = 0
        private set
    var Mods26aps7 = 0
        private set
    var Mods26aps8 = 0
        private set
    var Mods26aps9 = 0
        private set
    var Mods26aps10 = 0
        private set
    var Mods26aps11 = 0
        private set
    var Mods26aps12 = 0
        private set
    var Mods26aps13 = 0
        private set
    var Mods26aps14 = 0
        private set
    var Mods26aps15 = 0
        private set
    var Mods26aps16 = 0
        private set
    var Mods26aps17 = 0
        private set
    var Mods26aps18 = 0
        private set
    var Mods26aps19 = 0
        private set
    var Mods26aps20 = 0
        private set
    var Mods26aps21 = 0
        private set
    var Mods26aps22 = 0
        private set
    var Mods26aps23 = 0
        private set
    var Mods26aps24 = 0
        private set
    var Mods26aps25 = 0
        private set
    var Mods26aps26 = 0
        private set
    var Mods26aps27 = 0
        private set
    var Mods26aps28 = 0
        private set
    var Mods26aps29 = 0
        private set
    var Mods26aps30 = 0
        private set
    var Mods26aps31 = 0
        private set
    var Mods26aps32 = 0
        private set
    var Mods26aps33 = 0
        private set
    var Mods26aps34 = 0
        private set
    var Mods26aps35 = 0
        private set
    var Mods26aps36 = 0
        private set
    var Mods26aps37 = 0
        private set
    var Mods26aps38 = 0
        private set
    var Mods26aps39 = 0
        private set
    var Mods26aps40 = 0
        private set
    var Mods26aps41 = 0
        private set
    var Mods26aps42 = 0
        private set
    var Mods26aps43 = 0
        private set
    var Mods26aps44 = 0
        private set
    var Mods26aps45 = 0
        private set
    var Mods26aps46 = 0
        private set
    var Mods26aps47 = 0
        private set
    var Mods26aps48 = 0
        private set
    var Mods26aps49 = 0
        private set
    var Mods26aps50 = 0
        private set
    var Mods26aps51 = 0
        private set
    var Mods26aps52 = 0
        private set
    var Mods26aps53 = 0
        private set
    var Mods26aps54 = 0
        private set
    var Mods26aps55 = 0
        private set
    var Mods26aps56 = 0
        private set
    var Mods26aps57 = 0
        private set
    var Mods26aps58 = 0
        private set
    var Mods26aps59 = 0
        private set
    var Mods26aps60 = 0
        private set
    var Mods26aps61 = 0
        private set
    var Mods26aps62 = 0
        private set
    var Mods26aps63 = 0
        private set
    var Mods26aps64 = 0
        private set
    var Mods26aps65 = 0
        private set
    var Mods26aps66 = 0
        private set
    var Mods26aps67 = 0
        private set
    var Mods26aps68 = 0
        private set
    var Mods26aps69 = 0
        private set
    var Mods26aps70 = 0
        private set
    var Mods26aps71 = 0
        private set
    var Mods26aps72 = 0
        private set
    var Mods26aps73 = 0
        private set
    var Mods26aps74 = 0
        private set
    var Mods26aps75 = 0
        private set
    var Mods26aps76 = 0
        private set
    var Mods26aps77 = 0
        private set
    var Mods26aps78 = 0
        private set
    var Mods26aps79 = 0
        private set
    var Mods26aps80 = 0
        private set
    var Mods26aps81 = 0
        private set
    var Mods26aps82 = 0
        private set
    var Mods26aps83 = 0
        private set
    var Mods26aps84 = 0
        private set
    var Mods26aps85 = 0
        private set
    var Mods26aps86 = 0
        private set
    var Mods26aps87 = 0
        private set
    var Mods26aps88 = 0
        private set
    var Mods26aps89 = 0
        private set
    /**
     * Numbering runs from 1 to 90 with no gaps. Any code that refers to these properties by name
     * must match the exact casing, including the leading capital, because Kotlin names are case
     * sensitive.
     */
    var Mods26aps90 = 0
        private set
}
