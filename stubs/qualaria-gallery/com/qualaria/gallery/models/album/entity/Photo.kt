// Stands in for the renamed photo picker's Photo (com.qualaria.gallery, not served): a picked picture
// or video, its file path (or content URI when it has none) and its MIME type.
package com.qualaria.gallery.models.album.entity

data class Photo(val path: String, val type: String)
