// Stand-in for the MascotCapsule Micro3D v3 engine, a phone 3D renderer that no registry serves.
// It draws nothing and reads no model or texture file; it holds only what DartsCanvas calls.
package com.mascotcapsule.micro3d.v3;

public class Util3D {
    /** Sine of an angle of 4096 units to a turn, scaled by 4096. */
    public static int sin(int angle) {
        return (int) Math.round(Math.sin(angle * Math.PI / 2048) * 4096);
    }

    /** Cosine of an angle of 4096 units to a turn, scaled by 4096. */
    public static int cos(int angle) {
        return (int) Math.round(Math.cos(angle * Math.PI / 2048) * 4096);
    }
}
