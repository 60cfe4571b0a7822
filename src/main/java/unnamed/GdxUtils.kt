/*
 * Collects shared helpers in the companion object of an abstract base class: popups and labels,
 * coroutine completion, log tags, text and character conversions, a machine report, and a byte
 * format for animated sprite sheets with a texture shrinker. Most dialog entry points lead to
 * showMessageDialog, showDialog or showErrorPopup, then to showDialogOnThread, which builds the
 * dialog at once on the UI thread or posts it there and returns null. serialize and
 * decodeSerialized share one layout: a mode byte, a length-prefixed image, a length-prefixed
 * compressed block of sizes and frame records, then an optional length-prefixed lights block. The
 * companion's @JvmField fields are mutable static state that every caller shares.
 */
package unnamed

import android.os.Build
import android.util.Log

import com.badlogic.gdx.Gdx
import com.badlogic.gdx.Graphics
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Instances only supply getFormat and getSettings; everything else lives in the companion and
 * needs no instance.
 */
abstract class GdxUtils {

    // Not every subclass has each of these: a random source gives bytes, a world source gives
    // the world, and the others throw, as DelegatingWrapper does for its optional methods.
    open fun getFormat(): Byte {
        // The base version always throws, so nextByte also throws on any subclass that does not
        // override getFormat.
        throw UnsupportedOperationException(javaClass.name + ".getFormat")
    }

    /**
     * The base version always throws, and resolve depends on it.
     */
    open fun getSettings(): GameWorld {
        throw UnsupportedOperationException(javaClass.name + ".getSettings")
    }

    /**
     * Returns whatever countOf gives for link over the regions of getSettings(), so it throws
     * UnsupportedOperationException where getSettings is not overridden.
     */
    fun resolve(link: Province): Int {
        return getSettings().regions.countOf(link)
    }

    /** The same as getFormat: the next random byte. */
    fun nextByte(): Byte {
        return getFormat()
    }

    companion object {
        @JvmField
        var initialized = false

        @JvmField
        var paused = false

        @JvmField
        var assetManager: SoftwareInfoBuilder? = null

        @JvmField
        var debugEnabled = false

        /**
         * Starts at Long.MIN_VALUE, the lowest Long, so any reading stored later compares greater
         * than or equal to it.
         */
        @JvmField
        var lastCheckedNanos = Long.MIN_VALUE

        @JvmField
        var cacheHolder: SlotHolder2? = null

        /** The running app's configuration, as the launcher sets it (AppConfig.CURRENT). */
        @JvmField
        var config: AppConfig? = null

        /** The default skin that the boot loader hands to its listener (TaskCallbackImpl kind 13). */
        @JvmField
        var defaultSkin: Any? = null

        /**
         * Reduces the alpha channel of b in place to its top bits. For bits 3, mask is 0xFF shr 3
         * = 31 and invMask is 224, so an alpha of 133 becomes 133 and 224 = 128, then 128 or 31 =
         * 159.
         */
        @JvmStatic
        fun setAlphaBits(b: BitmapBase, bits: Int) {
            var bits = bits
            // Values outside 0..8 are logged and clamped rather than rejected, so -2 acts as 0 and
            // 12 acts as 8.
            if (bits < 0 || bits > 8) {
                UiFactory.logWarning("Invalid input for alpha bits: $bits")
                bits = MathHelper.clamp(bits, 0, 8)
            }

            // At 8 bits every alpha value is already exact, so the pixels are left untouched.
            if (bits != 8) {
                val mask = 0xFF shr bits
                val invMask = 0xFF - mask
                val w = b.width()
                val h: Int = b.height()
                for (y in 0..<h) {
                    for (x in 0..<w) {
                        // Zero bits means no alpha information, so every pixel is made fully
                        // opaque.
                        if (bits == 0) {
                            b.setAlpha(x, 0xFF.toByte(), y)
                        } else {
                            // Keeps only the high bits. An alpha below the lowest kept step, such
                            // as 20 with bits 3, becomes 0 here.
                            val a = b.getAlpha(x, y).toInt() and invMask
                            if (a != 0) {
                                val toSet = a or mask
                                b.setAlpha(x, toSet.toByte(), y)
                            } else {
                                // A pixel whose quantized alpha is zero is cleared to 0 as a whole
                                // rather than only having its alpha set, so its colour is dropped
                                // too.
                                b.setPixel(x, y, 0)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun showMessageDialog(
            type: MessageType,
            title: String,
            message: Document,
            callback: Resettable?
        ): Dialog? {
            // No alert sound, and a single translated OK button. The result is null when the call
            // comes from off the UI thread or when createDialog fails.
            return showDialogOnThread(
                false,
                type,
                title,
                message,
                callback,
                arrayOf<CharSequence>(Localizer.current.translate("OK[i18n]: OK"))
            )
        }

        @JvmStatic
        fun showMessage(type: MessageType, title: String, message: String): Dialog? {
            // Wraps the plain string in a new Document created with 64, as the other string
            // overloads here do, and sets no callback.
            return showMessageDialog(type, title, Document.create(64, message), null)
        }

        @JvmStatic
        fun showDialog(
            type: MessageType, title: CharSequence, message: String, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            // The Dialog that showDialogOnThread returns is discarded, so callers of this overload
            // cannot reach the dialog.
            showDialogOnThread(false, type, title, Document.create(64, message), listener, buttons)
        }

        /** The same dialog for a message that is already translated text (the erase warnings of ActionDispatcher5). */
        @JvmStatic
        fun showDialog(
            type: MessageType, title: CharSequence, message: CharSequence, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            // Converts the text to a String and uses the String overload, which rebuilds it into a
            // Document.
            showDialog(type, title, message.toString(), listener, buttons)
        }

        @JvmStatic
        fun showMessageWithCallback(
            type: MessageType,
            title: String,
            message: String,
            callback: Resettable?
        ) {
            showMessageDialog(type, title, Document.create(64, message), callback)
        }

        @JvmStatic
        fun formatEntryStatus(m: ListenerBinding, e: Exception?): String {
            // Success shows a translated OK, and failure shows the exception's toString in quotes,
            // each in its own colour constant.
            val result = if (e == null) {
                AppContext.colored(-16711936, Localizer.current.translate("OK[i18n]: OK"))
            } else {
                AppContext.colored(-40960, "\"$e\"")
            }
            // The name comes from qualifiedName, so entries with short names are shown with their
            // parent's name in front.
            return AppContext.emphasize(qualifiedName(m.scope)) + ": " + AppContext.wrapStatus(result)
        }

        @JvmStatic
        fun createMarkupLabel(text: CharSequence, plainText: Boolean): TextLabel {
            // The label is added to UiFactory.root at once, which must be non-null or the !!
            // throws. The caller gets the label back so it can dismiss it later.
            val label = TextLabel(text)

            if (plainText) {
                // Turns off markup parsing, so braces and tags in text are shown literally.
                label.labelStyle().markup = false
            }

            UiFactory.root!!.add(label)

            return label
        }

        @JvmStatic
        fun showDecorationGuide(w: UiHost) {
            // Builds a help window: a translated introduction, an example list that pairs each
            // markup syntax with the tag it becomes, then the tag names that MarkupSupport
            // reports.
            val doc = Document.create(40, null)

            doc.addParagraph(Localizer.current.translate("TextDecorationInfoETC[i18n]: The following text markup is available which will be converted into the corresponding tags below."))

            val formatter = MarkupSupport.instance
            // A separate Document holds the examples so that they are added as one block through
            // appendAll.
            val codeList = Document.create(1, null)
            codeList.addList(
                1, arrayOf(
                "{CODE}**Bold**{/CODE}: {BOLD}Bold{/BOLD}",
                "{CODE}*|Italic|*{/CODE}: {SKEW}Italic{/SKEW}",
                "{CODE}~~Erased~~{/CODE}: {KILL}Erased{/KILL}",
                "{CODE}__Underlined__{/CODE}: {LINE}Underlined{/LINE}",
                "{CODE}[pink]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
                "{CODE}[ffa0ff]#Pink#{/CODE}: {TINT:ffffa0ff}Pink{/TINT}",
                "{CODE}site.com[Site]{/CODE}: {LINK:http://site.example}Site{/LINK}"
            ), 0
            )
            doc.appendAll(codeList)

            doc.addParagraph(Localizer.current.translate("TextDecorationInfoSpecificETC[i18n]: Instead of the markup text above, the following tags can be used directly also."))
            doc.appendAll(formatter.tagNames())

            val content = LinkBox(doc)

            val window = OptionPanel()
            window.title = Localizer.current.translate("DecorationGuide[i18n]: Decoration Guide")
            // The content gets 5-unit padding on two sides, goes into a scroll pane and is given a
            // fixed 460 by 320 size, so long tag lists scroll instead of growing the window.
            val inner = UiFactory.sized(
                ScrollBar
                    (UiFactory.padded(content, 5, 5, 0, 0)), 460, 320
            )
            window.setContent(inner)
            w.show(window)
        }

        @JvmStatic
        fun translateText(text: String): String {
            // Unlike translate, this goes through translateIn with a null first argument.
            return Localizer.current.translateIn(null, text)
        }

        @JvmStatic
        @Throws(Throwable::class)
        fun runCoroutine(job: ResumableContinuation2, receiver: ResumableContinuation2, block: BinaryInvoker): Any? {
            // Runs block for receiver with job as its completion. A throw is not propagated here
            // but boxed as HandledThrowable(false, ...), so it takes the same completion path as a
            // normal result.
            val result: Any? = try {
                // Blocks that are not ContinuationBase instances are started through
                // GameUtils.startCoroutine. ContinuationBase blocks are prepared and then invoked
                // directly.
                if (block !is ContinuationBase) {
                    GameUtils.startCoroutine(block, receiver, job)
                } else {
                    GameContext.prepareInvoke(block)
                    block.invoke(receiver, job)
                }
            } catch (throwable: Throwable) {
                HandledThrowable(false, throwable)
            }

            // Still suspended: hand the marker back
            var r: Any? = SuspendState.COROUTINE_SUSPENDED
            // When block suspended, the marker is returned unchanged and job is not completed
            // here.
            if (result !== r) {
                val handled = job.completeOnce(result)
                // completeOnce returning waitingChildren means completion is waiting on child
                // jobs, so the suspension marker is returned in place of a value.
                if (handled !== JobStates.waitingChildren) {
                    // A boxed failure is rethrown as its original cause, so the caller sees the
                    // exception that block threw.
                    if (handled is HandledThrowable) {
                        throw handled.cause
                    }

                    // Unwrap a boxed state
                    val box = if (handled is ValueResult) handled else null
                    // A ValueResult is unwrapped to its value, and any other state is returned as
                    // it is.
                    r = if (box != null) box.value else handled
                }
            }
            return r
        }

        @JvmStatic
        fun toSuperscriptDigit(i: Int): Char {
            // Maps 0..9 to their Unicode superscript digits. The codes are not contiguous, since
            // 1, 2 and 3 lie in Latin-1 and the others start at U+2070.
            return when (i) {
                0 -> '\u2070'
                1 -> '\u00B9'
                2 -> '\u00B2'
                3 -> '\u00B3'
                4 -> '\u2074'
                5 -> '\u2075'
                6 -> '\u2076'
                7 -> '\u2077'
                8 -> '\u2078'
                9 -> '\u2079'
                else -> {
                    Log3.warn("Single digit numbers only: $i")
                    // Any value outside 0..9, 10 or -1 included, is logged as a warning and yields
                    // the NUL character rather than throwing.
                    return 0.toChar()
                }
            }
        }

        @JvmStatic
        fun handleBatchUpload(owner: NetworkComponentsProvider, status: TextLabel,
                              pending: ObjectList<*>, results: ObjectList<*>) {
            // Processes one entry per call: the first pending ListenerBinding is taken off the
            // list and loaded asynchronously. The callback is given owner, results, the binding,
            // status and pending, which is everything a later call needs to go on.
            if (pending.size <= 0) {
                status.dismiss()
                val doc = Document.createDefault()
                doc.addParagraph(Localizer.current.translate("BatchUploadCompletedETC[i18n]: Batch-Upload has completed."))
                // Copies the accumulated result lines into an array so they appear as a single
                // list in the completion dialog.
                val resultLines = arrayOfNulls<String>(results.size)
                results.copyInto(resultLines)
                doc.addList(1, resultLines, 0)
                showMessageDialog(
                    MessageType.SUCCESS,
                    Localizer.current.translate("BatchUploadCompleted[i18n]: Batch-Upload Completed"),
                    doc, null
                )
                GameContext.get().getDisplay()
            } else {
                // removeIndex(0) takes from the front, so entries are uploaded in list order. The
                // cast throws if pending holds any other type.
                val m = pending.removeIndex(0) as ListenerBinding
                val entry = m.scope
                status.text = Styles.dim(".." + qualifiedName(entry))
                // The status label shows the qualified name of the entry in progress, prefixed
                // with two dots, while its load runs.
                DataLoader.loadAsync(TaggedCallback3(owner, results, m, status, pending), entry)
            }
        }

        /**
         * Waits on a cancellable continuation and runs [a] once the wait ends, also on failure.
         */
        @JvmStatic
        suspend fun awaitClose2(a: () -> Unit) {
            // Fails with IllegalStateException if the current context already holds a job under
            // ContextKeys.job.
            check(coroutineContext[ContextKeys.job] == null) { "awaitClose() can only be invoked from the producer context" }

            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                    CancellableTask(CoroutineJob.intercepted(continuation)).initCancellability()
                    throw NullPointerException()
                }
            } finally {
                // The finally block runs a whether the suspension ends with a value or an
                // exception, so the cleanup happens once either way.
                a.invoke()
            }
        }

        @JvmStatic
        fun checkRenderThread() {
            // Only reports: off the render thread it logs a trace whose RatingException carries
            // the caller's stack, then returns normally without throwing.
            if (GameContext.get().isRenderThread()) {
                return
            }

            UiFactory.logTrace(
                "RenderTest.check(): called OUTSIDE the render thread!",
                RatingException("Outside Render-Thread!", null)
            )
        }

        /**
         * Verifies the level of parallelism.
         * @param parallelism value to validate.
         */
        @JvmStatic
        fun requirePositiveParallelism(parallelism: Int) {
            // Any value below 1, 0 included, throws IllegalArgumentException with the value in its
            // message.
            require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
        }

        @JvmStatic
        fun toFancyLetter(c: Char): Char {
            // Shifts letters by a fixed code offset, so 'A' (65) gives code 9398 and 'a' (97)
            // gives 9424. Digits, accented letters and all other characters are logged and yield
            // NUL.
            return when (c) {
                in 'A'..'Z' -> (c.code + 9333).toChar()
                in 'a'..'z' -> (c.code + 9327).toChar()
                else -> {
                    Log3.warn("Letter not available: $c")
                    return 0.toChar()
                }
            }
        }

        @JvmStatic
        fun logDebug(arg: Any?, tag: String, format: String) {
            // The tag goes through logTag, so on older Android versions a long tag is cut to 23
            // characters.
            val logTag = logTag(tag)

            // Formatting happens only after the level check, so a disabled DEBUG level costs no
            // String.format call.
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, String.format(format, arg))
            }
        }

        @JvmStatic
        @Throws(FormatException::class)
        fun decodeSerialized(bs: ByteArray): MovieFrame {
            // Two readers share the same underlying buffer: raw byte reads go through bais and
            // ints go through dataIn, so their reads interleave in one position.
            val bais = ByteBufferReader(bs)
            val dataIn = BinaryReader2(bais)

            // Bits of the mode byte: the low four bits hold the version, which must be 1, 0x80
            // selects short frame sizes and 0x10 marks a trailing lights block. serialize writes
            // 145 for short sizes with lights.
            val mode = bais.read()
            val version = mode.toInt() and 0xf
            if (version != 1) {
                throw FormatException("Unknown version: $version", null)
            }

            // Each block is preceded by an int giving its length.
            val imageBytes = bais.readBytes(dataIn.readInt())
            val image = PixelBuffer.decode(imageBytes)

            // Holds the compressed size fields and frame records, which are unpacked into a second
            // reader.
            val data = bais.readBytes(dataIn.readInt())

            // Everything read through dataIn2 or bais2 after this point comes from the
            // decompressed block.
            val bais2 = ByteBufferReader(QuickLzDecoder.decompress(data))
            val dataIn2 = BinaryReader2(bais2)

            // Frame size is stored as shorts when flagged
            val frameWidth: Int
            val frameHeight: Int
            // The same 0x80 flag that serialize sets when the bitmap's width and height are both
            // below Short.MAX_VALUE.
            if ((mode.toInt() and 0x80) != 0) {
                frameWidth = dataIn2.readShort().toInt()
                frameHeight = dataIn2.readShort().toInt()
            } else {
                frameWidth = dataIn2.readInt()
                frameHeight = dataIn2.readInt()
            }

            // These four ints, then frameCount, follow the two size values in the same order that
            // serialize writes its four header ints and the frame count.
            val cellWidth: Int = dataIn2.readInt()
            val cellHeight: Int = dataIn2.readInt()
            val columns = dataIn2.readInt()
            val rows = dataIn2.readInt()
            val frameCount = dataIn2.readInt()

            val h = MovieFrame(
                image,
                frameWidth, frameHeight,
                cellWidth, cellHeight,
                columns, frameCount
            )

            // The fourth header int is handed to setLoop and not to the constructor.
            h.setLoop(rows)

            // Each record is 30 bytes: two ints, eight shorts, an int and two single bytes. A
            // frameCount larger than the data holds ends with a failed read.
            for (i in 0..<frameCount) {
                val x: Int = dataIn2.readInt()
                val y: Int = dataIn2.readInt()
                val width = dataIn2.readShort()
                val height = dataIn2.readShort()
                val offsetX = dataIn2.readShort()
                val offsetY = dataIn2.readShort()
                val sourceWidth = dataIn2.readShort()
                val sourceHeight = dataIn2.readShort()
                val pivotX = dataIn2.readShort()
                val pivotY = dataIn2.readShort()
                val delay: Int = dataIn2.readInt()
                // The last two fields are single raw bytes read from bais2 and passed to
                // TintedSprite as they are.
                val rotation = bais2.read()
                val mirror = bais2.read()
                val frameInfo = TintedSprite(
                    x, y, width.toInt(), height.toInt(), offsetX.toInt(), offsetY.toInt(), sourceWidth.toInt(), sourceHeight.toInt(),
                    pivotX.toInt(), pivotY.toInt(), delay, rotation, mirror
                )
                h.addFrame(frameInfo)
            }

            // Any light?
            if ((mode.toInt() and 0x10) != 0) {
                // The lights length and bytes are read from the outer stream, right after the
                // compressed block, which matches where serialize appends them.
                val lightsLen = dataIn.readInt()

                // The bytes are decoded by the same LayerManager codec that serialize writes with,
                // and the result is stored as the frame's metadata.
                val lightBytes = dataIn.stream.readBytes(lightsLen)
                h.metadata = LayerManager.DEFAULT_STYLE.decode(h, lightBytes) as LayerManager
            }
            return h
        }

        @JvmStatic
        fun sendRequest(callback: UserInfoLoader, command: MarkOperation, category: SmallInt?) {
            // The caller's callback is wrapped with kind 25, and every success or failure reaches
            // it through this wrapper.
            val wrapped: SwitchCallback = SwitchCallback(25.toByte(), command, callback, false)
            // the victory sheet, which keeps the records that the reply brings (CallbackAdapter kind 22)
            val connection = command.valueProvider
            try {
                val writer = connection.newWriter()
                // The request body is a command byte of 1, a long of 100, the category through the
                // SmallInt serializer (which receives it even when null), and two false flags,
                // written in that order.
                writer.writeCommand(1.toByte())
                writer.writeLong(100L)
                // category may be null, and is written by whatever the serializer does with null.
                SmallInt.serializer.write(writer, category)
                writer.writeFlag(false)
                writer.writeFlag(false)

                writer.send(
                    CallbackAdapter(connection, wrapped, 22.toByte())
                )
            } catch (e: Exception) {
                // An exception thrown while building or sending goes to the wrapper's onError
                // instead of propagating, so the caller learns of it only through its callback.
                wrapped.onError(e)
            }
        }

        @JvmStatic
        fun logError(tag: String, msg: String, e: Exception) {
            val logTag = logTag(tag)

            // Checks the level first, as logDebug does, and sends the message and exception
            // together.
            if (Log.isLoggable(logTag, Log.ERROR)) {
                Log.e(logTag, msg, e)
            }
        }

        @JvmStatic
        @Throws(RatingException::class, FormatException::class)
        fun serialize(h: MovieFrame, pixelFormat: PixelFormat?): ByteArray {
            // Without an explicit format, one is detected from the source bitmap, and the cast
            // throws if the source is not a BitmapBase.
            var format = pixelFormat
            if (format == null) {
                val bitmap = h.source as BitmapBase
                format = PixelFormat.detect(bitmap)
            }
            val grid = h.frames
            // The encoded image becomes the first length-prefixed block of the output.
            val enc = BitmapBase.encode(h.source as BitmapBase, format)

            // Sizes are written as shorts only when the source bitmap's width and height are both
            // below Short.MAX_VALUE. The same decision sets the 0x80 flag in the mode byte.
            val shorts = (h.source as BitmapBase).width() <
                    Short.MAX_VALUE && (h.source as BitmapBase).height() <
                    Short.MAX_VALUE

            // Exact size of the uncompressed block: 30 bytes per frame, two size values of 2 or 4
            // bytes each, and five 4-byte ints. For 3 frames with shorts this is 90 + 4 + 20 =
            // 114.
            val dataLen = grid.size * 30 + ((if (shorts) 2 else 4) shl 1) + 20

            // Prepare buffer for uncompressed serialized data
            val data = ByteArray(dataLen)
            // The writer fills the preallocated array, so the per-frame byte count and the dataLen
            // formula must change together.
            val dataOut = BinaryWriter(ChunkedBuffer(data))

            // Record positioning
            if (shorts) {
                dataOut.writeShort(h.width.toShort())
                dataOut.writeShort(h.height.toShort())
            } else {
                dataOut.writeInt(h.width)
                dataOut.writeInt(h.height)
            }
            // Four header ints follow the size values, then the frame count, which
            // decodeSerialized reads as cell width, cell height, columns, rows and frame count.
            dataOut.writeInt(h.repeatCount)
            dataOut.writeInt(h.startTime)
            dataOut.writeInt(h.startOffset)
            dataOut.writeInt(h.cachedLength)

            // Write frame index
            dataOut.writeInt(grid.size)

            // Each frame writes 8 bytes of ints, eight shorts, an int and two bytes, which is the
            // 30 bytes counted in dataLen.
            for (i in 0..<grid.size) {
                val ni = h.getFrame(i)
                dataOut.writeInt(ni.layer)
                dataOut.writeInt(ni.order)
                // Position before size, as decodeSerialized hands them on to the frame.
                dataOut.writeShort(ni.left)
                dataOut.writeShort(ni.top)
                dataOut.writeShort(ni.width)
                dataOut.writeShort(ni.height)
                dataOut.writeShort(ni.tintR)
                dataOut.writeShort(ni.tintG)
                dataOut.writeShort(ni.tintB)
                dataOut.writeShort(ni.tintA)
                dataOut.writeInt(ni.color)
                dataOut.writeByte(ni.alpha)
                dataOut.writeByte(ni.flags)
            }

            // Only the frame block is compressed. The encoded image and the lights block are
            // stored as they are.
            val dataCompr: ByteArray = Lz77Compressor.compress(data)

            // Optional lights block
            val lights = h.metadata
            val lightData: ByteArray?
            if (lights != null) {
                // The lights block goes into a growable buffer because its size is not known in
                // advance, unlike the frame block.
                val buffer = ChunkedBuffer(36)
                val lightsOut = TaggedWriter(BinaryWriter(buffer))
                // Written by the layers' own codec, as decodeSerialized reads them back.
                LayerManager.DEFAULT_STYLE.writeValue(lightsOut, h, lights)
                lightsOut.close()
                lightData = buffer.toByteArray()
            } else {
                lightData = null
            }

            // 9 bytes of overhead are the mode byte plus two int length prefixes. The lights block
            // adds its own 4-byte prefix only when present.
            val result = ByteArray(
                enc.size + 9 + dataCompr.size + (if (lightData == null) 0 else 4) + (lightData?.size ?: 0)
            )
            val out = BinaryWriter(ChunkedBuffer(result))
            // Version 1 is always set, 128 marks short sizes and 16 marks lights, so short sizes
            // with lights give 145 and int sizes without lights give 1.
            out.writeByte(((if (shorts) 128 else 0) or 1 or (if (lightData != null) 16 else 0)).toByte())
            out.writeInt(enc.size)
            out.write(enc)
            out.writeInt(dataCompr.size)
            out.write(dataCompr)
            if (lightData != null) {
                out.writeInt(lightData.size)
                out.write(lightData)
            }
            return result
        }

        @JvmStatic
        fun showErrorPopup(
            s: String,
            listener: Resettable?
        ): Dialog? {
            // Unlike showMessageDialog, this plays the alert sound and uses the failure type, with
            // a multi-language Error title passed through translate.
            return showDialogOnThread(
                true,
                MessageType.FAILURE,
                Localizer.current.translate("[i18nx]: Error [de]: Fehler [fr]: Erreur [it]: Errore [es]: Error [pt]: Erro [zh]: 错误 [ja]: エラー [ko]: 오류 [ru]: ошибка"),
                Document.create(64, s),
                listener,
                arrayOf<CharSequence>(Localizer.current.translate("OK[i18n]: OK"))
            )
        }

        /** The throwable popup under the name most callers use. */
        @JvmStatic
        fun showErrorPopup(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        @JvmStatic
        fun showThrowablePopup(e: Throwable?, listener: Resettable?): Dialog? {
            // Every call is logged with a RatingException wrapping e, even when e is null, before
            // any popup is built.
            UiFactory.logError("Error Popup (UI)!", RatingException(e, "UI.err(...)", null))

            // A null throwable still produces a popup with the fixed text Error: "null".
            if (e == null) {
                return showErrorPopup("Error: \"null\"", listener)
            }

            // Include stacktrace if enabled
            val s = if (GameContext.get().appConfig.debug) {
                (e.localizedMessage + "{WRAP}{WRAP}" +
                        "{TINT:ff606060}{LINE}Stacktrace{/LINE}:{WRAP}" +
                        GameUtil.formatThrowable(e, 2, false) +
                        "{/TINT}")
            } else {
                // When debug is off, a null or empty message is replaced by the class's simple
                // name, so a bare NullPointerException shows "NullPointerException: <no error
                // text>". In debug mode a null message appears as the text null before the stack
                // trace.
                val localizedMessage = e.localizedMessage
                if (localizedMessage != null && "" != localizedMessage) {
                    localizedMessage
                } else {
                    e.javaClass.getSimpleName() + ": <no error text>"
                }
            }
            return showErrorPopup(s, listener)
        }

        /**
         * Translates text.
         *
         * @param s text to translate.
         * @return translated text.
         */
        @JvmStatic
        fun translate(s: String): String {
            return Localizer.current.translate(s)
        }

        @JvmStatic
        fun format(s: String, vararg os: Any?): String {
            // The current AppLocale is looked up on each call, so a locale change applies from the
            // next call.
            val localizer = Localizer.current
            return localizer.format(AppLocale.current(), s, *os)
        }

        /** The same as format: the translation of s with "{0}", "{1}"... filled from os. */
        @JvmStatic
        fun formatText(s: String, vararg os: Any?): String {
            return format(s, *os)
        }

        /** The same as checkRenderThread. */
        @JvmStatic
        fun checkThread() {
            checkRenderThread()
        }

        /** The same as checkRenderThread. */
        @JvmStatic
        fun ensureMainThread() {
            checkRenderThread()
        }

        /** The same as checkRenderThread. */
        @JvmStatic
        fun checkState() {
            checkRenderThread()
        }

        /** The same as checkRenderThread: the pool and bond screens call it before a request. */
        @JvmStatic
        fun beginWait() {
            checkRenderThread()
        }

        /** The same as checkRenderThread. */
        @JvmStatic
        fun prepareRequest() {
            checkRenderThread()
        }

        /** The default font that scaled labels are made from, as GameUtils.baseFont gives it. */
        @JvmStatic
        fun getBaseFont(): DelegatingTextMatcher {
            return GameUtils.baseFont()
        }

        /** The same as format. */
        @JvmStatic
        fun formatTranslated(s: String, vararg os: Any?): String {
            return format(s, *os)
        }

        /** The same as format. */
        @JvmStatic
        fun formatMessage(s: String, vararg os: Any?): String {
            return format(s, *os)
        }

        /** The same as translate. */
        @JvmStatic
        fun localize(s: String): String {
            return translate(s)
        }

        /** The same as translate: the display name of a name key. */
        @JvmStatic
        fun nameOf(s: String): String {
            return translate(s)
        }

        /** The image of a key icon's label (AppHelpers.createKeyIcon): the painter's key label, drawn in its layout. */
        @JvmStatic
        fun toImage(painter: KeyLabelPainter): Image {
            return KeyLabelImage(painter)
        }

        /** Control characters, which SafeCharSequence shows as a placeholder sign. */
        @JvmStatic
        fun isControl(c: Char): Boolean {
            // Character.isISOControl covers U+0000..U+001F and U+007F..U+009F.
            return Character.isISOControl(c)
        }

        @JvmStatic
        fun showError(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        /** The same as showError. */
        @JvmStatic
        fun handleError(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        /** The same as showError. */
        @JvmStatic
        fun handleException(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        /** The same as showError. */
        @JvmStatic
        fun report(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        /** The same as showError. */
        @JvmStatic
        fun reportError(e: Throwable?, listener: Resettable?): Dialog? {
            return showThrowablePopup(e, listener)
        }

        @JvmStatic
        fun showError(s: String, listener: Resettable?): Dialog? {
            return showErrorPopup(s, listener)
        }

        @JvmStatic
        fun showMessage(s: String, listener: Resettable?): Dialog? {
            // Despite its name, this leads to the same failure-type popup with the alert sound as
            // showErrorPopup, not to an informational dialog.
            return showErrorPopup(s, listener)
        }

        @JvmStatic
        fun showMessagePopup(s: String, listener: Resettable?): Dialog? {
            return showErrorPopup(s, listener)
        }

        /** A progress label such as "applying..." over the UI, which the caller dismisses. */
        @JvmStatic
        fun showProgress(text: CharSequence, plainText: Boolean): TextLabel {
            return createMarkupLabel(text, plainText)
        }

        /** The same as showProgress. */
        @JvmStatic
        fun showStatus(text: CharSequence, plainText: Boolean): TextLabel {
            return createMarkupLabel(text, plainText)
        }

        /** The same as showProgress. */
        @JvmStatic
        fun toast(text: CharSequence, plainText: Boolean): TextLabel {
            return createMarkupLabel(text, plainText)
        }

        /** A dialog of the given type whose buttons report to listener, as showDialog. */
        @JvmStatic
        fun showChoice(
            type: MessageType, title: CharSequence, message: String, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            showDialog(type, title, message, listener, buttons)
        }

        @JvmStatic
        fun confirm(
            type: MessageType, title: CharSequence, message: String, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            showDialog(type, title, message, listener, buttons)
        }

        @JvmStatic
        fun show(
            type: MessageType, title: CharSequence, message: String, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            showDialog(type, title, message, listener, buttons)
        }

        /** The same as showMessageWithCallback. */
        @JvmStatic
        fun showMessage(type: MessageType, title: String, message: String, callback: Resettable?) {
            showMessageWithCallback(type, title, message, callback)
        }

        /** The same as showDialog. */
        @JvmStatic
        fun showMessage(
            type: MessageType, title: CharSequence, message: String, listener: Resettable?,
            buttons: Array<out CharSequence>
        ) {
            showDialog(type, title, message, listener, buttons)
        }

        /** A message with a single OK button, as showMessage. */
        @JvmStatic
        fun show(type: MessageType, title: String, message: String): Dialog? {
            return showMessage(type, title, message)
        }

        /** A message popup with a single OK button, as showMessage. */
        @JvmStatic
        fun show(s: String): Dialog? {
            // Goes to the error popup, so the dialog has the failure type and plays the alert
            // sound.
            return showErrorPopup(s, null)
        }

        /** A message with a single OK button whose press reaches callback. */
        @JvmStatic
        fun inform(type: MessageType, title: String, message: String, callback: Resettable?) {
            showMessageWithCallback(type, title, message, callback)
        }

        @JvmStatic
        fun wrapLtr(s: String): String {
            val s1 = Localizer.current.translate(s)
            return "\u202A$s1\u202C: "
        }

        /**
         * Builds a plain text report with a section each for sensor types, plugin types, graphics
         * driver, monitors, debug-only extra info, audio devices and key mappings. An empty list
         * or a null renderer value is shown as N/A.
         */
        @JvmStatic
        fun describeMachine(): String {
            var s: String?
            val context = GameContext.get()

            val plugins = context.plugins
            val types: ObjectList<*> = context.sensors.types

            var description: String

            // List available sensor types
            if (types.size > 0) {
                // The header is written in both branches, so the text starts the same whether or
                // not sensors exist.
                description = "Machine Configuration:\n  Sensor Types:"
                for (i in 0..<types.size) {
                    description += "\n    " + types.get(i)
                }
            } else {
                description = "Machine Configuration:\n  Sensor Types:\n    N/A"
            }

            // List available plugin types
            description += "\n  Plugin Types:"

            val pluginTypes: ObjectList<*> = plugins.types

            if (pluginTypes.size > 0) {
                for (i in 0..<pluginTypes.size) {
                    description += "\n    " + pluginTypes.get(i)
                }
            } else {
                description += "\n    N/A"
            }

            // Describe graphics driver
            s = context.getRendererInfo()
            if (s == null) {
                s = "N/A"
            }

            description += "\n  Graphics Driver:\n    " + s

            // Monitors...
            @Suppress("UNCHECKED_CAST")
            val ds: Array<DisplayModeDescriptor> =
                context.registry.findAll(DisplayModeDescriptor::class.java) as Array<DisplayModeDescriptor>

            // Each monitor...
            for (i in ds.indices) {
                val d = ds[i]
                val info = d as DisplayInfo

                // A failed lookup is logged and treated as null, which shows 0 for that dimension,
                // so one broken monitor does not abort the report.
                val widthMode: Graphics.DisplayMode? = try {
                    Gdx.graphics.getDisplayMode(info.monitor)
                } catch (e: Exception) {
                    UiFactory.logException("Error loading display mode.", e)
                    null
                }
                // Makes the same getDisplayMode call again, and only the height is taken from this
                // result.
                val heightMode: Graphics.DisplayMode? = try {
                    Gdx.graphics.getDisplayMode(info.monitor)
                } catch (e: Exception) {
                    UiFactory.logException("Error loading display mode.", e)
                    null
                }

                // Describe monitor
                description += "\n  Monitor ${i + 1}:" +
                        "\n    Monitor Size: " +
                        (widthMode?.width ?: 0) + "x" +
                        (heightMode?.height ?: 0) +
                        "\n    Resolution/Density: " +
                        d.toString()
            }

            // Extra information only in debug mode
            if (!context.appConfig.debug) {
                // Outside debug mode, getExtraInfo is not called at all.
                s = null
            } else {
                s = context.getExtraInfo()
            }
            if (s != null) {
                description += "\n" + s
            }

            description += "\n  Player (out): " +
                    context.audioOut.name

            description += "\n  Player/Recording: " +
                    context.audioIn.name

            // The key mappings come from FlagFormatter.DEFAULT_FLAGS, formatted for the current
            // locale with the argument 4.
            description += "\n  Key Mappings:\n" +
                    FlagFormatter.DEFAULT_FLAGS.format(AppLocale.current(), 4)

            return description
        }

        /** The same as logTag. */
        @JvmStatic
        fun getTag(tag: String): String {
            return logTag(tag)
        }

        /** The same as GameUtils.describeTextureStore. */
        @JvmStatic
        fun describeTextureStore(): String {
            return GameUtils.describeTextureStore()
        }

        /** The same as GameUtils.createCoroutine. */
        @JvmStatic
        fun createCoroutine(receiver: Continuation, completion: Continuation, block: BinaryInvoker): Continuation {
            return GameUtils.createCoroutine(receiver, completion, block)
        }

        /**
         * The host of an address: "https://www.site.com/path" gives "www.site.com"; an address
         * without a scheme is read from its start.
         */
        @JvmStatic
        fun extractHostname(url: String): String {
            val scheme = url.indexOf("://")
            val start = if (scheme >= 0) scheme + 3 else 0
            var end = start
            while (end < url.length && url[end] != '/' && url[end] != ':' && url[end] != '?' && url[end] != '#') {
                end++
            }
            return url.substring(start, end)
        }

        @JvmStatic
        fun logTag(tag: String): String {
            // Before Android O the platform limits log tags to 23 characters, so
            // "TRuntime.NetworkScheduler" (25) is cut to "TRuntime.NetworkSchedul". From O on, the
            // full tag is kept.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                val result = "TRuntime.$tag"
                if (result.length > 23) {
                    result.substring(0, 23)
                } else {
                    result
                }
            } else {
                "TRuntime.$tag"
            }
        }

        @JvmStatic
        fun qualifiedName(e: FileNode): String {
            val fieldName: String = e.name
            // Names longer than 10 characters are taken as specific enough to stand alone. Shorter
            // ones get their parent's name in front, so "a.txt" in "dir" becomes "dir/a.txt".
            if (fieldName.length > 10) {
                return fieldName
            }
            return e.parent().name + "/" + fieldName
        }

        @JvmStatic
        fun showDialogOnThread(
            playSound: Boolean, type: MessageType, title: CharSequence,
            content: Document, listener: Resettable?, buttons: Array<out CharSequence>
        ): Dialog? {
            // On the UI thread the dialog is built and returned. From any other thread the same
            // arguments go into a PendingOperation posted to the UI thread, and the caller gets
            // null.
            if (GameContext.get().isOnUiThread()) {
                return createDialog(playSound, type, title, content, listener, buttons)
            } else {
                GameContext.get().runOnUiThread(PendingOperation(playSound, type, title, content, listener, buttons))
            }
            return null
        }

        @JvmStatic
        fun createDialog(
            playSound: Boolean, type: MessageType, title: CharSequence,
            content: Document, listener: Resettable?, buttons: Array<out CharSequence>
        ): Dialog? {
            // The sound plays before the root check, so it is heard even when no dialog can be
            // shown.
            if (playSound && ActionHandler.theme != null) {
                ActionHandler.theme!!.alertSound().play()
            }

            val root = UiFactory.root
            // Without a UI root there is nothing to attach to, so the method returns null and
            // shows nothing.
            if (root == null) {
                return null
            }

            try {

                // The content becomes a link-aware box with its own link handler, inside a
                // vertically scrolling pane bounded to 420 by 210, so long messages scroll.
                val box = LinkBox(content)
                box.linkHandler = TextLogger(1.toByte())
                val scroll = ScrollBar(box)
                scroll.scrollY = true
                val sized = UiFactory.bounded(scroll, 420, 210)

                // Any exception while building, a missing theme included, is caught below and
                // logged, and the method then returns null.
                val node = DialogNode(ActionHandler.theme!!)

                val v = Dialog(node, type, title, buttons, sized)
                // The dialog is not modal, so the UI behind it still takes input.
                v.setModal(false)
                // Button presses go through a DialogAction that holds both the dialog and the
                // caller's listener, which may be null.
                v.listener = DialogAction(v, listener)
                v.buttonBar().layout.fill = Alignment2.FILL_X

                root.add(v)
                return v
            } catch (e: Exception) {
                UiFactory.logError(
                    "Error opening alert dialog.",
                    e
                )
            }
            return null
        }

        /**
         * Checks whether the locale's language is one of the languages listed below.
         *
         * @param locale locale to check.
         * @return TRUE if the language is listed.
         */
        @JvmStatic
        fun isSpecialLanguage(locale: AppLocale?): Boolean {
            if (locale == null) {
                return false
            }

            val language = locale.language
            if (language == null) {
                return false
            }

            // The result depends only on the enum ordinal of the language, so inserting or
            // reordering entries in that enum changes which languages match.
            return when (language.ordinal) {
                20, 22, 25, 27, 30, 31, 32, 37, 38, 39, 40, 41, 44, 45, 46, 47, 49, 50,
                59, 61, 65, 71, 72, 91, 92, 97, 99, 107, 108, 111, 115, 127, 129,
                142, 143, 147, 152, 160, 163 -> true
                else -> false
            }
        }

        @JvmStatic
        fun isPrivateUse(c: Char): Boolean {
            // The range U+E000..U+F8FF is the Basic Multilingual Plane's Private Use Area.
            // Supplementary private-use planes cannot appear in a single Char.
            return c.code >= 0xe000 && c.code <= 0xf8ff
        }

        @JvmStatic
        fun interleave(s: String, s1: String): String? {
            val diff = s.length - s1.length
            // s must be as long as s1 or exactly one character longer. Any other difference calls
            // illegalArgument, and null is returned if that call returns normally.
            if (diff !in 0..1) {
                ExceptionHelper.illegalArgument("Invalid input received")
                return null
            }

            // Build return string...
            val sb = StringBuilder(s.length + s1.length)

            // Append characters...
            for (i in s.indices) {
                sb.append(s[i])
                // When s is one longer, its last character is appended with no partner, so "ace"
                // and "bd" give "abcde".
                if (s1.length > i) {
                    sb.append(s1[i])
                }
            }

            // Return string...
            return sb.toString()
        }

        @JvmStatic
        fun compressTexture(
            l0: SerializedBuffer?,
            m: CacheEntry2?
        ): SerializedBuffer? {
            // A null buffer gives null, and every later step works on a non-null l.
            var l: SerializedBuffer = l0 ?: return null

            // Re-encode PNG data
            if (l is PictImage) {
                val format = PngEncoder.pngSignature
                // Only data that starts with the PNG signature is re-wrapped here, and only when
                // it is null or its byte 24 is not 8. The rewrap re-encodes the image node with
                // INT_SMOOTH.
                if (format.matches(l.data)) {
                    val pngIn = l.data
                    // The cast on the next step assumes this re-wrapped result is still a
                    // PictImage.
                    if (pngIn == null || pngIn[24].toInt() != 8) {
                        l = ImageResource.wrapBitmap(l.getNode(), ImageFilter.INT_SMOOTH)
                    }
                }

                val la = l as PictImage

                // For images with transparency, a re-encoding is tried, and it is kept only when
                // its data is strictly smaller than the current data.
                if (!la.isOpaque()) {
                    val png0 = if (ImageResource.SUPPORTED_FORMATS.findMatch(la.data).equals(format))
                        ImageResource.wrapBitmap(la.getNode(), ImageFilter.INT_SMOOTH) else null
                    // png0 is null when the detected format is not the PNG signature, and then the
                    // current image stays.
                    if (png0 != null && png0.data.size < la.data.size) {
                        // Use result if size is smaller than original
                        l = png0
                    }
                }
            }

            // Resize?
            if (m != null && (m.maxBytes != Long.MAX_VALUE || m.alphaBits != 8
                        || m.maxSize != Int.MAX_VALUE || m.palette != null)) {
                // The limits apply to a copy, so the buffer passed in (or the re-encoded one) is
                // not changed by the scaling steps.
                val ll = l.copy()
                val p0 = ll.getNode()

                // A palette, when given, is applied to the copy from its own node before any
                // scaling.
                m.palette?.let { ll.fillFrom(p0, it) }

                // The first pass scales to maxSize with the requested alpha bits and smoothing.
                // The loop below starts again only if the bytes are still over maxBytes.
                UiFactory.scaleDown(p0, m.maxSize, m.alphaBits, m.smooth)
                ll.attachNode(p0)

                // If still too large, do steps of 1/2 then
                if (ll.toByteArray().size > m.maxBytes) {
                    // Each loop step halves the target size and removes one alpha bit. If alpha
                    // started above zero it never drops below 1.
                    var aa = m.alphaBits
                    val steps = aa != 0
                    var smooth = m.smooth
                    // The first retry size is 4096, or half of maxSize rounded up when maxSize is
                    // 4096 or less, so a maxSize of 1000 tries 500, 250, 125, 62, 31, 15, 7 and 3.
                    var mn = 4096
                    if (m.maxSize <= 4096) {
                        mn = (m.maxSize + 1) / 2
                    }

                    while (mn >= 2) {
                        // Each attempt scales a fresh copy of the once-scaled node, so the
                        // reductions do not pile up across steps.
                        val p1 = p0.copy() as BitmapBase
                        UiFactory.scaleDown(p1, mn, aa, smooth)

                        ll.attachNode(p1)
                        if (ll.toByteArray().size <= m.maxBytes) {
                            return ll
                        }

                        mn /= 2
                        aa--

                        if (steps && aa < 1) {
                            // With alphaBits 8 the steps use 8, 7, 6 and so on down to 1, and then
                            // stay at 1.
                            aa = 1
                        }

                        // Smoothing is turned off once the next target is below 256. With maxSize
                        // 1000 this starts at the 250 attempt.
                        if (mn < 256) {
                            smooth = false
                        }
                    }

                    // Reaching a target below 2 without meeting maxBytes returns null, so a caller
                    // has to handle null even for a non-null input.
                    return null
                }

                // Returned after the first pass whenever that pass meets maxBytes. With no limit
                // set in m, the unscaled l is returned below.
                return ll
            }

            return l
        }
    }
}
