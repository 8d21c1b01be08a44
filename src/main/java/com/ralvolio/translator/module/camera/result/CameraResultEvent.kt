/*
 * Defines the closed set of events for a camera translation result screen, each carrying the
 * strings it needs. Each class uses one of three equality styles: value equality over its fields,
 * value equality plus a construction timestamp, or the identity equality inherited from Any. With
 * the timestamp and identity styles, two events with the same fields can still be unequal. The
 * value-equal classes treat events with matching fields as the same event.
 */
package com.ralvolio.translator.module.camera.result

import java.util.Objects

/**
 * Sealed, so a `when` over these subclasses can be exhaustive without an else branch.
 */
sealed class CameraResultEvent {

    class ShowToastEvent(val msg: String) : CameraResultEvent() {
        /**
         * Captured once when the event is built. Since equals compares it, two toasts with the
         * same message made in different milliseconds are not equal.
         */
        val time = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowToastEvent) return false

            if (msg != other.msg) return false
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
            // Keeps only the low 32 bits of the Long. Equal objects share the same time, so they
            // also share this hash.
            return time.toInt()
        }

        override fun toString(): String {
            return "ShowToastEvent(msg=$msg, time=$time)"
        }
    }

    class ShowTargetLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            // Uses Any's identity check, so two instances with the same code are never equal.
            // hashCode still follows the code, which is allowed because unequal objects may share
            // a hash.
            return super.equals(other)
        }

        override fun hashCode(): Int {
           return selectedLanguageCode.hashCode()
        }

        override fun toString(): String {
            return "ShowTargetLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }


    }

    class ShowSourceLanguageSelectDialogEvent(val selectedLanguageCode: String) : CameraResultEvent() {
        /**
         * Same identity rule as the target-language event, with a hash taken from the code alone.
         */
        override fun equals(other: Any?): Boolean {
            return super.equals(other)
        }

        override fun hashCode(): Int {
           return selectedLanguageCode.hashCode()
        }

        override fun toString(): String {
            return "ShowSourceLanguageSelectDialogEvent(selectedLanguageCode=$selectedLanguageCode)"
        }
    }

    class EmptyEvent: CameraResultEvent(){
        override fun equals(other: Any?): Boolean {
            // Identity equality paired with identity hash, so every EmptyEvent instance differs
            // from every other.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return super.hashCode()
        }


    }

    class ShowOriginalPhotoEvent(val uri: String, val type: String): CameraResultEvent(){

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowOriginalPhotoEvent) return false

            if (uri != other.uri) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            // Standard 31-multiplier combination over the same two fields that equals compares, so
            // swapping uri and type generally changes the hash.
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowOriginalPhotoEvent(uri=$uri, type=$type)"
        }


    }

    class ShowYouDaoOcrResultEvent(val ocrUrl: String, val type: String) :CameraResultEvent(){

        /**
         * Value equality: two events with the same ocrUrl and type are equal, unlike the
         * timestamped events.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowYouDaoOcrResultEvent) return false

            if (ocrUrl != other.ocrUrl) return false
            if (type != other.type) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ocrUrl.hashCode()
            result = 31 * result + type.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowYouDaoOcrResultEvent(ocrUrl=$ocrUrl, type=$type)"
        }


    }

    class CopyResultEvent(val content: String): CameraResultEvent() {
        /**
         * Same timestamp scheme as ShowToastEvent, so copying identical content twice yields two
         * unequal events.
         */
        val time = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CopyResultEvent) return false

            if (content != other.content) return false
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
            return time.toInt()
        }

        override fun toString(): String {
            return "CopyResultEvent(content=$content, time=$time)"
        }


    }

    class ShareResultEvent(val content: String): CameraResultEvent() {
        /**
         * Same timestamp rule as the copy event, with the hash again taken from the truncated
         * time.
         */
        val time = System.currentTimeMillis()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShareResultEvent) return false

            if (content != other.content) return false
            if (time != other.time) return false

            return true
        }

        override fun hashCode(): Int {
           return time.toInt()
        }

        override fun toString(): String {
            return "ShareResultEvent(content=$content, time=$time)"
        }
    }

    class ShowLanguageEvent(val targetLanguageName: String, val sourceLanguageName: String): CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ShowLanguageEvent) return false

            // Field order matters: an event with the target and source names swapped is not equal
            // to this one.
            if (targetLanguageName != other.targetLanguageName) return false
            if (sourceLanguageName != other.sourceLanguageName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = targetLanguageName.hashCode()
            result = 31 * result + sourceLanguageName.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowLanguageEvent(targetLanguageName=$targetLanguageName, sourceLanguageName=$sourceLanguageName)"
        }


    }

    class StartEditedEvent(val imgContent: String, val tranContent: String, val ttsCode: String): CameraResultEvent() {
        override fun equals(other: Any?): Boolean {
            // Identity equality again, while hashCode mixes all three fields through Objects.hash.
            // Events with the same contents are therefore unequal but share a hash.
            return super.equals(other)
        }

        override fun hashCode(): Int {
            return Objects.hash(imgContent, tranContent, ttsCode)
        }

        override fun toString(): String {
            return "StartEditedEvent(imgContent=$imgContent, tranContent=$tranContent, ttsCode=$ttsCode)"
        }


    }


}
