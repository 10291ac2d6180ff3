// Bukkit API stand-in: a command.
package org.bukkit.command;

public class Command {
}
