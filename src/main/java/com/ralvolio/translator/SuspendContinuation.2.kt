package com.ralvolio.translator
