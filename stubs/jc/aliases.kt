// Shim: R8's names in kotlinx.serialization.descriptors, for Kotlin callers: a_2 = ClassSerialDescriptorBuilder
// (a(name, descriptor) = element).
package jc

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor

typealias a_2 = ClassSerialDescriptorBuilder

fun ClassSerialDescriptorBuilder.a(name: String, descriptor: SerialDescriptor) = element(name, descriptor)
