/*
 * ViewModel with access to the Application through AndroidViewModel; adds no members.
 */
package com.ralvolio.translator

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class AppViewModel(app: Application) : AndroidViewModel(app)
