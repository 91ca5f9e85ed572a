/*
 * Maps a JSON process result onto typed fields through Gson and implements Parcelable, so it can
 * be written to and rebuilt from a Parcel. The Parcel constructor and writeToParcel must keep the
 * same field order and types, or the fields read back will be misaligned.
 */
package com.example.pdftoword.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProcessResponse(
    @SerializedName("download_filename")
    val downloadFileName : String,
    @SerializedName("filesize")
    val fileSize : Int,
    @SerializedName("output_filesize")
    val outputFileSize : Int,
    @SerializedName("output_filenumber")
    val outputFileNumber : Int,
    @SerializedName("output_extensions")
    val outputExtensions : String,
    @SerializedName("timer")
    val timer : Double,
    @SerializedName("status")
    val status : String

) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. The !! throws if a string
     * slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    /**
     * Writes the strings, ints and double in declaration order. Any change here needs the same
     * change in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(downloadFileName)
        parcel.writeInt(fileSize)
        parcel.writeInt(outputFileSize)
        parcel.writeInt(outputFileNumber)
        parcel.writeString(outputExtensions)
        parcel.writeDouble(timer)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This is the framework entry point for rebuilding instances. newArray returns an array of
     * nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ProcessResponse> {
        override fun createFromParcel(parcel: Parcel): ProcessResponse {
            return ProcessResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProcessResponse?> {
            return arrayOfNulls(size)
        }
    }
}
