/*
 * Maps a JSON upload result's server file name and scanned value onto fields through Gson. It
 * implements Parcelable, so it can be written to and rebuilt from a Parcel.
 */
package com.example.pdftoword.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadFileResponse(
    @SerializedName("server_filename")
    val serverFileName : String,@SerializedName("scanned")
    val scanned : String
) : Parcelable {
    /**
     * Reads the two strings in the order writeToParcel writes them. A null string makes !! throw.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {
    }

    /**
     * serverFileName must stay first to match the constructor's read order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serverFileName)
        parcel.writeString(scanned)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadFileResponse> {
        override fun createFromParcel(parcel: Parcel): UploadFileResponse {
            return UploadFileResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadFileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
