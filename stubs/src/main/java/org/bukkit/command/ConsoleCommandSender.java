/* Stand-in for the Bukkit API of a Minecraft 1.16.5 server, written for this plug-in: not the real server. */
package org.bukkit.command;

import org.bukkit.Bukkit;

public class ConsoleCommandSender implements CommandSender {
    @Override
    public void sendMessage(String message) { Bukkit.getServer().print("[console] " + message); }
    @Override
    public String getName() { return "CONSOLE"; }
    @Override
    public boolean isOp() { return true; }
}
