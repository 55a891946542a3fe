/*
 * Shows a dialog built from DialogNoConnectionsBinding and passes a tap on its connect button to
 * the onClickListener supplied by the caller.
 */
package com.belderex.delnet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.belderex.delnet.databinding.DialogNoConnectionsBinding
import com.belderex.delnet.helper.OnClickListener

class ConnectionDialogFragment : DialogFragment() {
    private lateinit var binding: DialogNoConnectionsBinding
    /**
     * Must be assigned before the button is tapped, because reading an unset lateinit property
     * throws.
     */
    lateinit var onClickListener: OnClickListener

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNoConnectionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonConnect.setOnClickListener {
            onClickListener.setOnClick()
        }
    }
}
