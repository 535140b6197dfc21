/*
 * Three outcomes an online validation records for the operator response.
 */
package ru.vallera.dkkt;

enum MarkOperatorResponseResult {
    correct,
    incorrect,
    unrecognized
}
