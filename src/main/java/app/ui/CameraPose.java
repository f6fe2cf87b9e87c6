/*
 * Immutable camera description made of a centre point (cx, cy, cz), yaw, pitch and distance. The
 * static copy builds a new pose from a base pose plus replacement values chosen by a bit mask, and
 * equality and hashing cover all six floats.
 */
package app.ui;

public final class CameraPose {
    public final float cx;
    public final float cy;
    public final float cz;
    public final float yaw;
    public final float pitch;
    public final float distance;

    public CameraPose(float cx, float cy, float cz, float yaw, float pitch, float distance) {
        this.cx = cx;
        this.cy = cy;
        this.cz = cz;
        this.yaw = yaw;
        this.pitch = pitch;
        this.distance = distance;
    }

    // Each set bit of mask keeps the pose's current value for that field
    public static CameraPose copy(CameraPose pose, float cx, float cy, float cz, float yaw, float pitch, float distance, int mask) {
        // For example, mask 0x21 sets bits 1 and 0x20, so the result keeps the old cx and distance
        // and takes cy, cz, yaw and pitch from the arguments. Mask 0 takes all six arguments.
        float newCx = (mask & 1) != 0 ? pose.cx : cx;
        float newCy = (mask & 2) != 0 ? pose.cy : cy;
        float newCz = (mask & 4) != 0 ? pose.cz : cz;
        float newYaw = (mask & 8) != 0 ? pose.yaw : yaw;
        float newPitch = (mask & 0x10) != 0 ? pose.pitch : pitch;
        float newDistance = (mask & 0x20) != 0 ? pose.distance : distance;
        return new CameraPose(newCx, newCy, newCz, newYaw, newPitch, newDistance);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraPose)) {
            return false;
        }
        CameraPose other = (CameraPose) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which == does
        // not. This keeps equals in line with Float.hashCode.
        if (Float.compare(this.cx, other.cx) != 0) {
            return false;
        }
        if (Float.compare(this.cy, other.cy) != 0) {
            return false;
        }
        if (Float.compare(this.cz, other.cz) != 0) {
            return false;
        }
        if (Float.compare(this.yaw, other.yaw) != 0) {
            return false;
        }
        if (Float.compare(this.pitch, other.pitch) != 0) {
            return false;
        }
        return Float.compare(this.distance, other.distance) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the cx hash times 31, feeds cy, cz, yaw and pitch through l1.a_2.c
        // with 31, then adds the distance hash last.
        int hash = Float.hashCode(this.cx) * 31;
        hash = l1.a_2.c(this.cy, hash, 31);
        hash = l1.a_2.c(this.cz, hash, 31);
        hash = l1.a_2.c(this.yaw, hash, 31);
        hash = l1.a_2.c(this.pitch, hash, 31);
        return Float.hashCode(this.distance) + hash;
    }

    @Override
    public final String toString() {
        // The text label reads Camera3, not the class name, so logs show that label.
        return "Camera3(cx=" + this.cx + ", cy=" + this.cy + ", cz=" + this.cz + ", yaw=" + this.yaw + ", pitch=" + this.pitch + ", distance=" + this.distance + ")";
    }
}
