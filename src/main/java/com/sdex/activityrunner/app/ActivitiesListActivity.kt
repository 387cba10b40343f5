package com.sdex.activityrunner.app

import activitylist.ActivitiesListAdapter
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import database.ApplicationModel
import databinding.ActivitiesListBinding

/** An app's activities (package in the `package_name` extra). */
class ActivitiesListActivity : AppCompatActivity() {
    lateinit var binding: ActivitiesListBinding
    val adapter = ActivitiesListAdapter()
    val appPackageName: String by lazy { intent.getStringExtra(ARG_PACKAGE_NAME).orEmpty() }
    var applicationModel: ApplicationModel? = null
    var searchQuery: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitiesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
    }

    companion object {
        const val ARG_PACKAGE_NAME = "package_name"
    }
}
