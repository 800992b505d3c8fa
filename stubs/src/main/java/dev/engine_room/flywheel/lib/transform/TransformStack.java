// Stand-in for Flywheel's TransformStack; nothing is drawn here, so turns change nothing.
package dev.engine_room.flywheel.lib.transform;

import com.mojang.blaze3d.vertex.PoseStack;

public record TransformStack(PoseStack stack) {
    public static TransformStack of(PoseStack stack) { return new TransformStack(stack); }
    public TransformStack rotateXDegrees(float degrees) { return this; }
    public TransformStack rotateYDegrees(float degrees) { return this; }
}
