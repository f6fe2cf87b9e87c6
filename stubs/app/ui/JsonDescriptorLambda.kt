// Shim: the descriptor lambdas of kotlinx.serialization.json's JsonElement serializer (R8 merged them into
// app.ui): kind 25 to 29 give JsonPrimitive's, JsonNull's, JsonLiteral's, JsonObject's and JsonArray's descriptor,
// from the served serializers (JsonLiteral's is internal there, so its descriptor is built as the library names it).
package app.ui

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class JsonDescriptorLambda(val kind: Int) : () -> SerialDescriptor {
    override fun invoke(): SerialDescriptor = when (kind) {
        25 -> JsonPrimitive.serializer().descriptor
        26 -> JsonNull.serializer().descriptor
        27 -> PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
        28 -> JsonObject.serializer().descriptor
        else -> JsonArray.serializer().descriptor
    }
}
