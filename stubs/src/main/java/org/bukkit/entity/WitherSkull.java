// Stand-in for Bukkit's WitherSkull (stubs/, see README.md).
package org.bukkit.entity;

public class WitherSkull extends Entity {
}
