/*
 * Dispatches a player's command to a registered sub-command chosen by its first argument, after
 * turning away senders that are not players or not operators. Sub-commands are added with
 * registerCommand and kept in registration order, and both the help listing and the name lookup
 * walk that list. The matching sub-command receives the plugin, the sender's SpleefPlayer and the
 * remaining arguments with the first one removed.
 */
package me.evrino.ultimatespleef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.evrino.ultimatespleef.commands.SubCommand;
import me.evrino.ultimatespleef.utils.SpleefPlayer;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor{
  private UltimateSpleef plugin;
  /**
   * Searched linearly by getCommand, so if two share a name only the earlier registered one is
   * ever found.
   */
  private ArrayList<SubCommand> subCommands = new ArrayList<SubCommand>();
  
  public CommandManager(UltimateSpleef instance) {
    this.plugin = instance;
  }
  
  public void registerCommand(SubCommand subCommand) {
    subCommands.add(subCommand);
  }
  
  /**
   * Case-insensitive match on the sub-command name; returns null when nothing matches, which
   * onCommand reports as an unknown command.
   */
  public SubCommand getCommand(String name) {
    for(SubCommand subCommand : subCommands) {
      if(subCommand.getName().equalsIgnoreCase(name)) {
        return subCommand;
      }
    }
    return null;
  }
  
  @Override
  public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    if(!(sender instanceof Player)) {
      plugin.sendMessage(sender, ChatColor.RED + "This command can only be run by a player.");
      return false;
    }
    // Non-operators get no message, only the false return.
    if(!sender.isOp()) {
      return false;
    }
    // Fetching the SpleefPlayer creates and stores one in the PlayerManager if this player had
    // none yet.
    SpleefPlayer p = plugin.getPlayerManager().getSpleefPlayer((Player) sender);
    // No arguments, "help" or "?" list every registered sub-command instead of dispatching.
    if(args.length == 0 || args[0].equalsIgnoreCase("help") || args[0].equalsIgnoreCase("?")) {
      plugin.sendMessage(sender, ChatColor.AQUA + "Commands:");
      for(SubCommand subCommand : subCommands) {
        plugin.sendMessage(sender, ChatColor.AQUA + "/" + subCommand.getName() + " - " + subCommand.getDescription());
      }
      return false;
    }
    SubCommand cmd = getCommand(args[0]);
    //Cancel if there is no sub-command
    if(cmd == null) {
      plugin.sendMessage(sender, ChatColor.RED + "Unknown Command. Type \"/help\" for help.");
      return false;
    }
    //Remove the first value so it will be skipped
    List<String> argList = new ArrayList<String>(Arrays.asList(args));
    argList.remove(0);
    args = argList.toArray(new String[argList.size()]);
    //Run the command 
    cmd.onCommand(plugin, p, args);
    return false;
  }

}
