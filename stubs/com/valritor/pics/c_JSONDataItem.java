package com.valritor.pics;

// Stand-in for the JSON module's item: what a JSON object holds (a plain item stands for a primitive).
class c_JSONDataItem{
}
