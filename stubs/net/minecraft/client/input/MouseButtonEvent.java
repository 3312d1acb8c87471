/* Stand-in for Minecraft's MouseButtonEvent: where, in scaled pixels, and which button (0 is left). */
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y, int button) {
}
