/*
 * Shows download progress for a call theme passed in through the fragment arguments, and starts
 * that download in its view model once the view exists. Progress values become a percent label,
 * and errors are logged and shown as a toast. A success event goes to the host activity through
 * PreviewCallback so the host can recheck state. If the host does not implement PreviewCallback,
 * the success event has no effect here.
 */
package io.jalmezo.ui.preview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import io.jalmezo.data.model.CallTheme
import io.jalmezo.data.result.EventObserver
import io.jalmezo.databinding.FragmentDownloadBinding
import io.jalmezo.extension.shortToast
import timber.log.Timber

@AndroidEntryPoint
class DownloadFragment : Hilt_DownloadFragment() {

  companion object {
    private const val ARG_THEME = "arg_theme"
    /**
     * Callers must pass a non-null item, because onViewCreated asserts it.
     */
    fun newInstance(item: CallTheme?): DownloadFragment {
      val f = DownloadFragment()
      val args = Bundle()
      args.putParcelable(ARG_THEME, item)
      f.arguments = args
      return f
    }
  }

  private lateinit var binding: FragmentDownloadBinding

  private val viewModel: DownloadViewModel by viewModels()

  private var callback: PreviewCallback? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The callback is kept only when the host context implements PreviewCallback.
    if (context is PreviewCallback) {
      callback = context
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentDownloadBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val item: CallTheme? = arguments?.getParcelable(ARG_THEME)
    // This runs on every view creation, so each new view calls execute on the use case again.
    viewModel.inject(item!!)
    viewModel.progress.observe(viewLifecycleOwner) {
      binding.tvProgress.text = "$it %"
    }

    viewModel.error.observe(viewLifecycleOwner) {
      Timber.e("error: $it")
      context?.shortToast(it)
    }

    // Success events from the view model are passed on to the host.
    viewModel.eventRecheckState.observe(viewLifecycleOwner, EventObserver {
      callback?.onRecheckState()
    })
  }
}
