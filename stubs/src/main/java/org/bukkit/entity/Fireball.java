// Stand-in for Bukkit's Fireball (stubs/, see README.md).
package org.bukkit.entity;

public class Fireball extends Entity {
}
