package com.microblink.recognition.camera.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.microblink.recognition.camera.ui.internal.RecognitionViewModelFactory
import com.microblink.recognition.core.internal.greaterThanOr33
import kotlinx.coroutines.launch

/**
 * Fragment hosting the Compose UI for live product recognition.
 *
 * [RecognitionSettings] are passed in through the fragment arguments; found products and
 * media are observed once the view is created.
 */
class RecognitionFragment : Fragment() {

    /**
     * View model which manages the image analysis and product recognition pipeline.
     */
    internal lateinit var viewModel: RecognitionViewModel

    /**
     * Instantiates the Fragment by instantiating its view model using provided arguments.
     *
     * If arguments are not provided, all default settings are used.
     */
    private fun instantiateViewModel() {
        // API 33 added the typed getParcelable, while older releases need the deprecated untyped
        // call with a safe cast. If the arguments are missing, or the stored value is not
        // RecognitionSettings, a default-built instance is used.
        val settings = arguments?.let { args ->
            if(greaterThanOr33()) {
                args.getParcelable(OPTIONS_KEY, RecognitionSettings::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<Parcelable>(OPTIONS_KEY) as? RecognitionSettings
            }
        } ?: RecognitionSettings.Builder().build()
        // The fragment's view model store keeps one view model for every view it makes, and clears it
        // when the fragment is destroyed.
        viewModel = ViewModelProvider(this, RecognitionViewModelFactory(requireActivity().application, settings))
            .get(RecognitionViewModel::class.java)
    }

    /**
     * Observes the products stream.
     */
    private fun observeProducts() {
        // Collection runs in the view's lifecycleScope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ProductsObserverLauncher(this@RecognitionFragment).launch() }
    }

    /**
     * Observes the media stream.
     */
    private fun observeMedia() {
        viewLifecycleOwner.lifecycleScope.launch { MediaObserverLauncher(this@RecognitionFragment).launch() }
    }

    /**
     * Companion object holding all the important constants.
     */
    companion object {
        /**
         * Request key for products results.
         */
        const val PRODUCTS_REQUEST_KEY = "PRODUCTS_KEY"

        /**
         * Request key for media results.
         */
        const val MEDIA_REQUEST_KEY = "MEDIA_KEY"

        /**
         * Key to access [RecognitionSettings] in fragment arguments bundle.
         */
        private const val OPTIONS_KEY = "OPTIONS"

        /**
         * Wraps given [RecognitionSettings] in a [Bundle] and passes it to newly instantiated
         * [RecognitionFragment].
         */
        fun newInstance(options: RecognitionSettings) = RecognitionFragment().apply {
            val bundle = Bundle()
            // Fragment arguments are kept across recreation, so instantiateViewModel can read the
            // settings back under OPTIONS_KEY.
            bundle.putParcelable(OPTIONS_KEY, options)
            arguments = bundle
        }
    }

    /**
     * Called to have the fragment instantiate its user interface view.
     *
     * In this fragment, returned view is [ComposeView] and its content is [DiscoveryContent].
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous
     * saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // viewModel is lateinit, so it must be set here before setContent or the observers started
        // in onViewCreated run.
        instantiateViewModel()
        return ComposeView(requireContext()).apply {
            setContent { DiscoveryContent(this@RecognitionFragment).Content() }
        }
    }

    /**
     * Called immediately after onCreateView().
     *
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle). Never null.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous
     * saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started only after the view exists, and only once per onViewCreated call.
        observeProducts()
        observeMedia()
    }
}
