/* Stand-in for Minecraft's Player: only its presence matters here. */
package net.minecraft.world.entity.player;

public class Player {
}
