/*
 * Decodes Android Parcel data into one object type per kind number, 0 to 28, and every other
 * number falls back to CompositeResponse. createFromParcel branches on kind. A few kinds read
 * plain values in a fixed order. Several read one string and hand it to a parser. Most read a
 * sized block of numbered fields through ParcelReaderUtil: they loop until the end offset it
 * reports, then call ensureEnd. newArray branches on the same kind numbers to make a typed array,
 * so a kind number has to mean the same thing in both methods and to whatever wrote the parcel.
 */
package app.parcel

import app.parcel.IntentResult
import app.parcel.PendingIntentRequest
import android.content.Intent
import android.content.IntentSender
import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import androidx.versionedparcelable.ParcelImpl
import bytes.ByteString
import com.google.android.gms.fido.common.Transport
import fido.AttestationData
import fido.AuthenticatorData
import fido.BooleanData
import fido.BooleanFlagData
import fido.BooleanFlagHolder
import fido.BooleanValueData
import fido.ByteArrayHolder
import fido.ByteArraysData
import fido.ByteSignatureData
import fido.ChallengeData
import fido.ClientData
import fido.CompositeResponse
import fido.ContextData
import fido.CredentialData
import fido.DecodeException
import fido.ErrorInfo
import fido.ExtensionData
import fido.ExtraData
import fido.IntegerValueData
import fido.ListData
import fido.LongValueData
import fido.ParcelDecoder
import fido.ParcelStringDecoder
import fido.ParseException
import fido.ParsedKind
import fido.ParsedKindException
import fido.ParsedOption
import fido.ParsedOptionException
import fido.ResponseData
import fido.ResponseDataException
import fido.ResponseHolder
import fido.ResponseOptions
import fido.ResultData
import fido.ShortFieldsData
import fido.StringValueData
import fido.TransportHolder
import fido.TransportHolderException
import fido.TransportListData
import fido.UserEntity
import parcelreader.ParcelReaderUtil
import transport.TransportException

/**
 * kind is fixed when the creator is built, so each instance decodes and sizes arrays for one type
 * only, and each type needs its own instance.
 */
class SwitchingParcelCreator(val kind: Int) : Parcelable.Creator<Any> {

    /**
     * Reads one object starting at the parcel's current position and advances past it. The parcel
     * is declared nullable, but many branches dereference it with !!, so a null parcel there
     * throws NullPointerException instead of producing a value.
     */
    override fun createFromParcel(parcel: Parcel?): Any {
        // Each value from 0 to 28 has its own branch, and any other value, negatives included,
        // goes to the else branch.
        when (kind) {
            0 -> {
                // The holder is built from the parcel first and the status int is read afterwards,
                // so the status is taken from wherever the position stands once the constructor
                // returns.
                val obj = StatusHolder(parcel)
                val tmp = parcel!!.readInt()
                obj.status = tmp
                return obj
            }
            1 -> {
                // The order is fixed: request code, then a presence int, then the Intent only if
                // present. Reading these in another order would shift every later read.
                val requestCode = parcel!!.readInt()
                // Zero means no Intent was written. Any other value, negatives included, means an
                // Intent body follows, and Intent.CREATOR decodes it.
                val hasData = parcel.readInt()
                val data: Intent?
                if (hasData == 0) {
                    data = null
                } else {                    data = Intent.CREATOR.createFromParcel(parcel)

                }
                // IntentResult takes the Intent first and the request code second, the reverse of
                // the order in which they are read.
                return IntentResult(data, requestCode)
            }
            2 -> {
                // The sender is required, so a null read here trips !! and throws
                // NullPointerException. The fill-in Intent read next may be null. Each read
                // resolves its class through that class's own loader.
                val intentSender = parcel!!.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                // The two flag ints are read as mask then extra flags, the same order as the
                // PendingIntentRequest constructor arguments.
                val flagsMask = parcel.readInt()
                val extraFlags = parcel.readInt()
                return PendingIntentRequest(intentSender, fillInIntent, flagsMask, extraFlags)
            }
            3 -> {
                val str = parcel!!.readString()
                // The TransportException is wrapped so callers get a RuntimeException with the
                // original as its cause. The other kinds that parse a single string wrap their
                // parser exceptions the same way.
                try {
                    return Transport.fromString(str)
                } catch (e: TransportException) {
                    throw RuntimeException(e)
                }
            }
            4 -> {
                // ParcelImpl does its own reading from the handed-over parcel. The nullable type
                // on result has no effect, because a constructor call never yields null.
                val result: ParcelImpl? = ParcelImpl(parcel)
                return result
            }
            5 -> {
                // This is the same read-one-string-then-parse shape as kind 3, and a
                // ParseException becomes the cause of a RuntimeException.
                val str = parcel!!.readString()
                try {
                    return ParcelStringDecoder.decode(str)
                } catch (e: ParseException) {
                    throw RuntimeException(e)
                }
            }
            6 -> {
                // readHeader returns the absolute offset where this object's block ends, and the
                // loop below reads fields until the position reaches it. Every field-based kind
                // below uses this same header, loop and ensureEnd shape.
                val end = ParcelReaderUtil.readHeader(parcel)
                // If field 1 never appears, the flag stays false, so a missing field and an
                // explicit false give the same result.
                var flag = false
                // The position is tested before each field, so when the block is empty the loop
                // body never runs and the object is built from defaults alone.
                while (parcel!!.dataPosition() < end) {
                    // Each field begins with one header int. It is passed whole to the field
                    // reader, not only the part used to choose the branch.
                    val header = parcel.readInt()
                    // Int.toChar keeps only the low 16 bits. A header of 0x00080001 therefore
                    // selects field 1, and the upper 16 bits never affect which branch runs.
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReaderUtil.readBooleanField(parcel, header)
                        }
                        else -> {
                            // Unknown field numbers are skipped rather than rejected, so a block
                            // that carries extra fields still decodes the ones listed here.
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                // ensureEnd checks the final position against end, so it has to run after the loop
                // has consumed every field.
                ParcelReaderUtil.ensureEnd(parcel, end)
                // Duplicate field numbers are not rejected. Each later occurrence overwrites the
                // earlier value, so the last one wins.
                val result = BooleanFlagData(flag)
                return result
            }
            7 -> {
                // The layout matches kind 6, but field 1 holds a long, and the value is 0 when
                // that field is missing.
                val end = ParcelReaderUtil.readHeader(parcel)
                var value = 0L
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            value = ParcelReaderUtil.readLongField(parcel, header)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = LongValueData(value)
                return result
            }
            8 -> {
                // The reading is identical to kind 6. Only the constructed type differs.
                val end = ParcelReaderUtil.readHeader(parcel)
                var flag = false
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReaderUtil.readBooleanField(parcel, header)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = BooleanValueData(flag)
                return result
            }
            9 -> {
                // This is the single-boolean field 1 layout once more, here producing
                // BooleanFlagHolder.
                val end = ParcelReaderUtil.readHeader(parcel)
                var flag = false
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            flag = ParcelReaderUtil.readBooleanField(parcel, header)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = BooleanFlagHolder(flag)
                return result
            }
            10 -> {
                // str stays null when field 1 never appears, and that null reaches StringValueData
                // unchanged.
                val end = ParcelReaderUtil.readHeader(parcel)
                var str: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            str = ParcelReaderUtil.readStringField(parcel, header)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = StringValueData(str)
                return result
            }
            11 -> {
                val end = ParcelReaderUtil.readHeader(parcel)
                var a1: ByteArray? = null
                var a2: ByteArray? = null
                var a3: ByteArray? = null
                // intField defaults to 0 when field 4 is missing, while any missing byte-array
                // field stays null.
                var intField = 0
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            a1 = ParcelReaderUtil.readByteArrayField(parcel, header)
                        }
                        '\u0002' -> {
                            a2 = ParcelReaderUtil.readByteArrayField(parcel, header)
                        }
                        '\u0003' -> {
                            a3 = ParcelReaderUtil.readByteArrayField(parcel, header)
                        }
                        '\u0004' -> {
                            intField = ParcelReaderUtil.readIntField(parcel, header)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                // convert to ByteString objects
                val b1 = a1?.let { ByteString.copyFrom(it, it.size) }
                val b2 = a2?.let { ByteString.copyFrom(it, it.size) }
                val b3 = a3?.let { ByteString.copyFrom(it, it.size) }
                // Each present array becomes a ByteString over its full length and each absent one
                // stays null, so the first three constructor arguments may be null.
                val result = ByteSignatureData(b1, b2, b3, intField)
                return result
            }
            12 -> {
                // Field 1 is decoded by hand rather than through a util reader. It holds a count
                // int followed by that many byte arrays.
                val end = ParcelReaderUtil.readHeader(parcel)
                var arrays: Array<ByteArray?>? = null
                loop@ while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> {
                            // pos is taken right after the field's size has been read, so it marks
                            // the start of the payload, and pos + size is where the next header
                            // begins.
                            val size = ParcelReaderUtil.readFieldSize(parcel, header)
                            val pos = parcel.dataPosition()
                            // A zero-size field means a null array, not an empty one. continue
                            // goes straight back to the loop test without reading a count.
                            if (size == 0) {
                                arrays = null
                                continue@loop
                            }
                            val n = parcel.readInt()
                            // Each byte array needs at least a 4-byte length, so the count is
                            // capped by the field's remaining bytes divided by 4 and also by all
                            // remaining parcel bytes divided by 4. For size 12, 8 bytes are left
                            // after the count, so n may be at most 2. An n of 3, or any negative
                            // n, throws BadParcelableException.
                            if (n < 0 || n > (pos + size - parcel.dataPosition()) / 4 || n > parcel.dataAvail() / 4) {
                                throw BadParcelableException("Invalid byte array count: $n")
                            }
                            val temp = arrayOfNulls<ByteArray>(n)
                            for (i in 0 until n) {
                                // The arrays are read back to back from the payload, one per slot,
                                // in index order.
                                temp[i] = parcel.createByteArray()
                            }
                            arrays = temp
                            // Jumping to pos + size puts the position at the field's end however
                            // many bytes the arrays used, which keeps the outer loop lined up with
                            // the next header.
                            parcel.setDataPosition(pos + size)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ByteArraysData(arrays)
                return result
            }
            13 -> {
                // long form parser for complex object
                val end = ParcelReaderUtil.readHeader(parcel)
                // Every field of this kind is optional and stays null until read. Field 1 has no
                // branch, so it is skipped like any unknown field.
                var contextObj: ContextData? = null
                var challengeObj: ChallengeData? = null
                var chalBytes: ByteArray? = null
                var transportsObj: ArrayList<IntegerValueData>? = null
                var transportsDouble: Double? = null
                var transportsListObj: ArrayList<TransportListData>? = null
                var optionsObj: ResponseOptions? = null
                var optionsInt: Int? = null
                var authenticatorObj: AuthenticatorData? = null
                var authenticatorBytes: String? = null
                var flag3: ResultData? = null
                var jsonStr: String? = null
                var receiverObj: ResultReceiver? = null

                // Fields may arrive in any order. Each branch assigns only its own variable, and
                // nothing is built until the loop ends.
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> {
                            // Nested objects are decoded by passing each type's CREATOR to the
                            // util reader, which reads that field.
                            contextObj = ParcelReaderUtil.readTypedObjectField(parcel, header, ContextData.CREATOR)
                        }
                        '\u0003' -> {
                            challengeObj = ParcelReaderUtil.readTypedObjectField(parcel, header, ChallengeData.CREATOR)
                        }
                        '\u0004' -> {
                            chalBytes = ParcelReaderUtil.readByteArrayField(parcel, header)
                        }
                        '\u0005' -> {
                            // Fields 5 and 7 are typed lists, each decoded with its element type's
                            // CREATOR.
                            transportsObj = ParcelReaderUtil.readTypedListField(parcel, header, IntegerValueData.CREATOR)
                        }
                        '\u0006' -> {
                            val size = ParcelReaderUtil.readFieldSize(parcel, header)
                            // A zero size stands for a null Double. Any other size is first passed
                            // to checkSize with 8, the byte width of a double, and then the double
                            // is read.
                            if (size == 0) transportsDouble = null
                            else {
                                ParcelReaderUtil.checkSize(parcel, size, 8)
                                transportsDouble = parcel.readDouble()
                            }
                        }
                        '\u0007' -> {
                            transportsListObj = ParcelReaderUtil.readTypedListField(parcel, header, TransportListData.CREATOR)
                        }
                        '\u0008' -> {
                            optionsObj = ParcelReaderUtil.readTypedObjectField(parcel, header, ResponseOptions.CREATOR)
                        }
                        '\u0009' -> {
                            val size = ParcelReaderUtil.readFieldSize(parcel, header)
                            // This is the same null-or-sized pattern as field 6, but with 4, the
                            // byte width of an Int.
                            if (size == 0) optionsInt = null
                            else {
                                ParcelReaderUtil.checkSize(parcel, size, 4)
                                optionsInt = parcel.readInt()
                            }
                        }
                        '\u000a' -> {
                            authenticatorObj = ParcelReaderUtil.readTypedObjectField(parcel, header, AuthenticatorData.CREATOR)
                        }
                        '\u000b' -> {
                            authenticatorBytes = ParcelReaderUtil.readStringField(parcel, header)
                        }
                        '\u000c' -> {
                            flag3 = ParcelReaderUtil.readTypedObjectField(parcel, header, ResultData.CREATOR)
                        }
                        '\u000d' -> {
                            jsonStr = ParcelReaderUtil.readStringField(parcel, header)
                        }
                        '\u000e' -> {
                            // Field 14 is decoded with the framework's ResultReceiver.CREATOR, the
                            // same way as the other nested objects.
                            receiverObj = ParcelReaderUtil.readTypedObjectField(parcel, header, ResultReceiver.CREATOR)
                        }
                        else -> {
                            ParcelReaderUtil.skipUnknownField(parcel, header)
                        }
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)

                // The thirteen values go to the constructor in field order, 2 through 14, and any
                // absent field is passed as null.
                val result = CredentialData(contextObj, challengeObj, chalBytes, transportsObj, transportsDouble, transportsListObj, optionsObj, optionsInt, authenticatorObj, authenticatorBytes, flag3, jsonStr, receiverObj)
                return result
            }
            14 -> {
                // decode user/entity
                val end = ParcelReaderUtil.readHeader(parcel)
                var name: String? = null
                var display: String? = null
                var bytes: ByteArray? = null
                var client: ClientData? = null
                var error: ErrorInfo? = null
                var ext: ExtensionData? = null
                var other: CompositeResponse? = null
                var type: String? = null

                // Fields 1 to 8 map in order onto the UserEntity constructor arguments. Any number
                // above 9, or 0, is skipped.
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> name = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0002' -> display = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0003' -> bytes = ParcelReaderUtil.readByteArrayField(parcel, header)
                        '\u0004' -> client = ParcelReaderUtil.readTypedObjectField(parcel, header, ClientData.CREATOR)
                        '\u0005' -> error = ParcelReaderUtil.readTypedObjectField(parcel, header, ErrorInfo.CREATOR)
                        '\u0006' -> ext = ParcelReaderUtil.readTypedObjectField(parcel, header, ExtensionData.CREATOR)
                        '\u0007' -> other = ParcelReaderUtil.readTypedObjectField(parcel, header, CompositeResponse.CREATOR)
                        '\u0008' -> type = ParcelReaderUtil.readStringField(parcel, header)
                        // field 9 is read and discarded
                        '\u0009' -> ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                // After the block is checked, the eight kept values go to UserEntity, with null
                // for any field that was absent.
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = UserEntity(name, display, bytes, client, error, ext, other, type)
                return result
            }
            15 -> {
                // Numbering starts at 2 here, so a field 1 in the block is skipped. All three
                // values are optional.
                val end = ParcelReaderUtil.readHeader(parcel)
                var id: String? = null
                var bytes: ByteArray? = null
                var transports: ArrayList<Transport>? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> id = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0003' -> bytes = ParcelReaderUtil.readByteArrayField(parcel, header)
                        '\u0004' -> transports = ParcelReaderUtil.readTypedListField(parcel, header, Transport.CREATOR)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = TransportListData(id, bytes, transports)
                return result
            }
            16 -> {
                // Field 2 is an optional name. Field 3 is an int that a zero size marks as null,
                // and otherwise it is checked against 4 bytes before the read.
                val end = ParcelReaderUtil.readHeader(parcel)
                var value: Int? = null
                var name: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> name = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0003' -> {
                            val size = ParcelReaderUtil.readFieldSize(parcel, header)
                            if (size == 0) value = null
                            else {
                                ParcelReaderUtil.checkSize(parcel, size, 4)
                                value = parcel.readInt()
                            }
                        }
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                // The value is required. If field 3 never appears or has size zero, value is still
                // null and !! throws NullPointerException, so a decoded IntegerValueData always
                // carries a number. The constructor takes the name first, even though the name is
                // field 2 and the value field 3.
                val result = IntegerValueData(name, value!!)
                return result
            }
            17 -> {
                // Three optional strings in fields 2, 3 and 4 are passed in that order to
                // ContextData.
                val end = ParcelReaderUtil.readHeader(parcel)
                var first: String? = null
                var second: String? = null
                var third: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> first = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0003' -> second = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0004' -> third = ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ContextData(first, second, third)
                return result
            }
            18 -> {
                val str = parcel!!.readString()
                // This is the string-then-parse shape again, with a TransportHolderException
                // wrapped as the cause of a RuntimeException.
                try { return TransportHolder.parse(str) } catch (e: TransportHolderException) { throw RuntimeException(e) }
            }
            19 -> {
                // Field 2 is a byte array and fields 3 to 5 are strings. All four are optional and
                // default to null.
                val end = ParcelReaderUtil.readHeader(parcel)
                var flag: ByteArray? = null
                var flagStr: String? = null
                var origin: String? = null
                var proto: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> flag = ParcelReaderUtil.readByteArrayField(parcel, header)
                        '\u0003' -> flagStr = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0004' -> origin = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0005' -> proto = ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ChallengeData(flag, flagStr, origin, proto)
                return result
            }
            20 -> {
                val str = parcel!!.readString()
                // Unlike the other string kinds, this one replaces a null string with an empty one
                // before parsing, so ResponseData.parse is never handed null.
                try { return ResponseData.parse(str ?: "") } catch (e: ResponseDataException) { throw RuntimeException(e) }
            }
            21 -> {
                // The block holds only an optional string in field 1, which is passed unchanged to
                // ByteArrayHolder.
                val end = ParcelReaderUtil.readHeader(parcel)
                var strVal: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> strVal = ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ByteArrayHolder(strVal)
                return result
            }
            22 -> {
                val str = parcel!!.readString()
                // A null string is passed to the parser as is. A ParsedOptionException reaches
                // callers as the cause of a RuntimeException.
                try { return ParsedOption.parse(str) } catch (e: ParsedOptionException) { throw RuntimeException(e) }
            }
            23 -> {
                // Two optional strings in fields 2 and 3 become the two AuthenticatorData
                // arguments, in that order.
                val end = ParcelReaderUtil.readHeader(parcel)
                var idStr: String? = null
                var idStr2: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0002' -> idStr = ParcelReaderUtil.readStringField(parcel, header)
                        '\u0003' -> idStr2 = ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = AuthenticatorData(idStr, idStr2)
                return result
            }
            24 -> {
                val str = parcel!!.readString()
                // This is the same string-then-parse shape, with DecodeException wrapped in a
                // RuntimeException.
                try { return ParcelDecoder.decode(str) } catch (e: DecodeException) { throw RuntimeException(e) }
            }
            25 -> {
                // The layout matches kind 6, a single boolean in field 1, and the value is false
                // when the field is absent.
                val end = ParcelReaderUtil.readHeader(parcel)
                var flag = false
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> flag = ParcelReaderUtil.readBooleanField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = BooleanData(flag)
                return result
            }
            26 -> {
                val str = parcel!!.readString()
                // This is the string-then-parse shape once more. A ParsedKindException is wrapped,
                // and a null string goes to the parser as is.
                try { return ParsedKind.parse(str) } catch (e: ParsedKindException) { throw RuntimeException(e) }
            }
            27 -> {
                // Field 1 is a typed list whose elements are read with ShortFieldsData.CREATOR. It
                // stays null if the field is absent.
                val end = ParcelReaderUtil.readHeader(parcel)
                var arrayList: ArrayList<ShortFieldsData>? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> arrayList = ParcelReaderUtil.readTypedListField(parcel, header, ShortFieldsData.CREATOR)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ListData(arrayList)
                return result
            }
            28 -> {
                // Field 1 is a plain int. All three values default to 0 when their fields are
                // missing.
                val end = ParcelReaderUtil.readHeader(parcel)
                var intVal = 0
                var s1 = 0.toShort()
                var s2 = 0.toShort()
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> intVal = ParcelReaderUtil.readIntField(parcel, header)
                        '\u0002' -> {
                            // Fields 2 and 3 are checked to be 4 bytes wide and read as ints, then
                            // narrowed with toShort, which keeps the low 16 bits. For example,
                            // 70000 becomes 4464 and 40000 becomes -25536.
                            ParcelReaderUtil.checkFieldSize(parcel, header, 4)
                            s1 = parcel.readInt().toShort()
                        }
                        '\u0003' -> {
                            ParcelReaderUtil.checkFieldSize(parcel, header, 4)
                            s2 = parcel.readInt().toShort()
                        }
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                val result = ShortFieldsData(intVal, s1, s2)
                return result
            }
            else -> {
                // default (CompositeResponse)
                val end = ParcelReaderUtil.readHeader(parcel)
                // This branch takes every kind number outside 0 to 28, and all five of its fields
                // are optional.
                var listData: ListData? = null
                var attestation: AttestationData? = null
                var holder: ResponseHolder? = null
                var extra: ExtraData? = null
                var text: String? = null
                while (parcel!!.dataPosition() < end) {
                    val header = parcel.readInt()
                    when (header.toChar()) {
                        '\u0001' -> listData = ParcelReaderUtil.readTypedObjectField(parcel, header, ListData.CREATOR)
                        '\u0002' -> attestation = ParcelReaderUtil.readTypedObjectField(parcel, header, AttestationData.CREATOR)
                        '\u0003' -> holder = ParcelReaderUtil.readTypedObjectField(parcel, header, ResponseHolder.CREATOR)
                        '\u0004' -> extra = ParcelReaderUtil.readTypedObjectField(parcel, header, ExtraData.CREATOR)
                        '\u0005' -> text = ParcelReaderUtil.readStringField(parcel, header)
                        else -> ParcelReaderUtil.skipUnknownField(parcel, header)
                    }
                }
                ParcelReaderUtil.ensureEnd(parcel, end)
                // The five values go to CompositeResponse in field order, 1 to 5, with null for
                // any field that never appeared.
                val result = CompositeResponse(listData, attestation, holder, extra, text)
                return result
            }
        }
    }

    /**
     * Returns a typed array of nulls for the given size, chosen by the same kind numbers as
     * createFromParcel. Any kind outside 0 to 28 gets a CompositeResponse array, as in the
     * fallback above.
     */
    override fun newArray(size: Int): Array<Any?> {
        when (kind) {
            // The cast to Array<Any?> is unchecked and changes only the static type. The array
            // keeps its real element class, so storing an object of any other type in it throws
            // ArrayStoreException.
            0 -> return arrayOfNulls<StatusHolder>(size) as Array<Any?>
            1 -> return arrayOfNulls<IntentResult>(size) as Array<Any?>
            2 -> return arrayOfNulls<PendingIntentRequest>(size) as Array<Any?>
            3 -> return arrayOfNulls<Transport>(size) as Array<Any?>
            4 -> return arrayOfNulls<ParcelImpl>(size) as Array<Any?>
            5 -> return arrayOfNulls<ParcelStringDecoder>(size) as Array<Any?>
            6 -> return arrayOfNulls<BooleanFlagData>(size) as Array<Any?>
            7 -> return arrayOfNulls<LongValueData>(size) as Array<Any?>
            8 -> return arrayOfNulls<BooleanValueData>(size) as Array<Any?>
            9 -> return arrayOfNulls<BooleanFlagHolder>(size) as Array<Any?>
            10 -> return arrayOfNulls<StringValueData>(size) as Array<Any?>
            11 -> return arrayOfNulls<ByteSignatureData>(size) as Array<Any?>
            12 -> return arrayOfNulls<ByteArraysData>(size) as Array<Any?>
            13 -> return arrayOfNulls<CredentialData>(size) as Array<Any?>
            14 -> return arrayOfNulls<UserEntity>(size) as Array<Any?>
            15 -> return arrayOfNulls<TransportListData>(size) as Array<Any?>
            16 -> return arrayOfNulls<IntegerValueData>(size) as Array<Any?>
            17 -> return arrayOfNulls<ContextData>(size) as Array<Any?>
            18 -> return arrayOfNulls<TransportHolder>(size) as Array<Any?>
            19 -> return arrayOfNulls<ChallengeData>(size) as Array<Any?>
            20 -> return arrayOfNulls<ResponseData>(size) as Array<Any?>
            21 -> return arrayOfNulls<ByteArrayHolder>(size) as Array<Any?>
            22 -> return arrayOfNulls<ParsedOption>(size) as Array<Any?>
            23 -> return arrayOfNulls<AuthenticatorData>(size) as Array<Any?>
            24 -> return arrayOfNulls<ParcelDecoder>(size) as Array<Any?>
            25 -> return arrayOfNulls<BooleanData>(size) as Array<Any?>
            26 -> return arrayOfNulls<ParsedKind>(size) as Array<Any?>
            27 -> return arrayOfNulls<ListData>(size) as Array<Any?>
            28 -> return arrayOfNulls<ShortFieldsData>(size) as Array<Any?>
            else -> return arrayOfNulls<CompositeResponse>(size) as Array<Any?>
        }
    }
}
