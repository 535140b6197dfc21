/*
 * Shared single instances of three info commands; interface fields are implicitly public static
 * final.
 */
package ru.vallera.dkkt.commands;

public interface BaseRequests {
    Command00 COMMAND_00 = new Command00();
    Command02_2 COMMAND_02_2 = new Command02_2();
    Command78_18 COMMAND_78_18 = new Command78_18();
}
