/*
 * Shows the home screen inside a gradient container, wires its buttons to navigation and keeps a
 * notification badge in step with the view model. On every start it attaches observers, asks for
 * the notification permission on Android 13 and later, then has the view model fetch data and look
 * up a mandatory unread notification, which it forwards to the shared NotificationEvent.
 */
package it.renvalor.qauthenticator.ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import it.renvalor.qauthenticator.R
import it.renvalor.qauthenticator.common.fragment.GradientFragment
import it.renvalor.qauthenticator.common.objects.NotificationEvent
import it.renvalor.qauthenticator.databinding.FragmentHomeBinding
import it.renvalor.qauthenticator.ui.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : GradientFragment() {

    private val viewModel by viewModel<HomeViewModel>()
    private var _binding: FragmentHomeBinding? = null
    /**
     * Non-null accessor that throws unless called between onCreateView and the view's teardown.
     */
    private val binding get() = _binding!!

    /**
     * Registered while the fragment is constructed, since result launchers must be registered
     * before it starts; only a refusal produces visible feedback.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            if (!granted)
                Toast.makeText(context, "PERMESSO RICEZIONE NOTIFICHE NEGATO", Toast.LENGTH_LONG)
                    .show()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity as? MainActivity)?.supportActionBar?.show()
        // The view from super is what gets returned, while the binding wraps the layout that
        // setContentGradient inflates into it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentHomeBinding.bind(setContentGradient(R.layout.fragment_home))
        return view
    }

    override fun onStart() {
        super.onStart()
        // Observers here use viewLifecycleOwner, so they stop receiving updates once the view is
        // destroyed.
        bindData()

        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip the
        // check entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPostNotificationsPermission()
        }
        viewModel.fetch()
        viewModel.getMandatoryUnreadNotification()
    }

    private fun checkPostNotificationsPermission() {
        // Returns early when detached so requireContext below cannot throw.
        context ?: return
        val requiredPermission = Manifest.permission.POST_NOTIFICATIONS
        val status = ContextCompat.checkSelfPermission(requireContext(), requiredPermission)
        if (status == PackageManager.PERMISSION_DENIED) {
            requestPostNotificationsPermission()
        }
    }

    private fun requestPostNotificationsPermission() {
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun bindData() {

        viewModel.badgeCountResult.observe(viewLifecycleOwner) {
            binding.notificationBadge.text = it.toString()
            // A count of 0 still sets the text "0" but INVISIBLE hides it while keeping its layout
            // space; a count of 3 shows "3".
            binding.notificationBadge.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
        }

        binding.apply {

            qrcodeButton.setOnClickListener {
                val action = HomeFragmentDirections.actionHomeFragmentToScannerFragment()
                // The safe calls make the click a no-op when the fragment no longer has a view.
                this@HomeFragment.view?.findNavController()?.navigate(action)
            }

            notificationButton.setOnClickListener {
                val action = HomeFragmentDirections.actionHomeFragmentToNotificationListFragment()
                this@HomeFragment.view?.findNavController()?.navigate(action)
            }

            otpButton.setOnClickListener {
                Toast.makeText(context, "OTP non ancora implementato", Toast.LENGTH_LONG).show()
            }
        }

        // Closing an info notification elsewhere makes the view model recount new info
        // notifications.
        NotificationEvent.closedInfoNotificationEvent.observe(viewLifecycleOwner) {
            viewModel.getNewInfoNotificationCount()
        }

        viewModel.mandatoryNotification.observe(viewLifecycleOwner){
            // Relays the mandatory notification to the app-wide event so other observers can
            // display it.
            NotificationEvent.notificationEvent.postValue(it)
        }
    }
}
