/*
 * Displays a PDF file: it reads the path argument and loads that file into the layout's pdfView.
 * It hides the bottom navigation while attached. onAttach and onDetach both flip the shared
 * bottomNavigationVisibility callback, so the bar returns once this fragment detaches. The toolbar
 * reuses the shared menu with the rating item hidden.
 */
package com.example.pdftoword.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.example.pdftoword.R
import com.example.pdftoword.databinding.FragmentPDFViewerBinding
import com.example.pdftoword.utils.bottomNavigationVisibility

import java.io.File

class PDFViewerFragment : Fragment() {
    private lateinit var binding: FragmentPDFViewerBinding
    private val args: PDFViewerFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPDFViewerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialization()
    }

    private fun initialization() {
        // A null path gives a null File, and the default path "null" becomes File("null").
        val pdffile = args.path?.let { File(it) }
        binding.pdfView.fromFile(pdffile).load()
    }

    // to hide and show bottom navigation view
    override fun onAttach(context: Context) {
        super.onAttach(context)
        bottomNavigationVisibility?.invoke(false)
    }

    override fun onDetach() {
        super.onDetach()
        bottomNavigationVisibility?.invoke(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that are already in the menu, so the inflated toolbar menu is
        // not added twice.
        menu.clear()
        inflater.inflate(R.menu.toolbar_menu, menu)
        val item = menu.findItem(R.id.ratingg)
        item?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

}
