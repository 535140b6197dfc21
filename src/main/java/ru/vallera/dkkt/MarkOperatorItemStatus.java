/*
 * Item status values that an online validation can carry.
 */
package ru.vallera.dkkt;

enum MarkOperatorItemStatus {
    itemEstimatedStatusCorrect,
    itemEstimatedStatusIncorrect,
    itemSaleStopped
}
