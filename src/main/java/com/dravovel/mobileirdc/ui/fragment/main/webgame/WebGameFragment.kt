package com.dravovel.mobileirdc.ui.fragment.main.webgame

import androidx.core.os.bundleOf

/** The web-game page WebGameActivity shows: the partner's start page, or the game whose gid it was given. */
class WebGameFragment : WebFragment() {

    override val gameId: String get() = arguments?.getString(ARG_GID).orEmpty()

    object FACTORY {
        fun newInstance(): WebGameFragment = WebGameFragment()

        fun newInstanceWithUrl(gid: String): WebGameFragment =
            WebGameFragment().apply { arguments = bundleOf(ARG_GID to gid) }
    }

    companion object {
        private const val ARG_GID = "gid"
    }
}
