// Stand-in for the MascotCapsule Micro3D v3 engine, a phone 3D renderer that no registry serves.
// It draws nothing and reads no model or texture file; it holds only what DartsCanvas calls.
package com.mascotcapsule.micro3d.v3;

public class Vector3D {
    /**
     * The coordinates are dropped here, while the engine's Vector3D keeps them as x, y and z.
     */
    public Vector3D(int x, int y, int z) {
    }
}
