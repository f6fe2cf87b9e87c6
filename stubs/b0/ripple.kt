// Shim: b0.v_2 is R8's copy of material-ripple's StateLayer (androidx.compose.material.ripple, private to
// its file there, so no alias reaches it): the state the tree's ripple code keeps, c = its alpha Animatable.
@file:Suppress("ClassName")

package b0

class v_2 {
    @JvmField var c: Any? = null
}
