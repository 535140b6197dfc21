/*
 * Package-private enum of four error reason constants, usable only within this package.
 */
package ru.vallera.dkkt;

enum CheckErrorReason {
    typeIncorrect,
    noKeys,
    noGS1,
    other
}
